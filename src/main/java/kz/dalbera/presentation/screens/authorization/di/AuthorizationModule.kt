/*
 * Koin definitions for the authorization flow: loading this one module also registers its
 * sub-screen modules, a view model built on each request for a caller-given case, and one shared
 * analytics logger.
 */
package kz.dalbera.presentation.screens.authorization.di

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.authorization.AuthorizationViewModel
import kz.dalbera.presentation.screens.authorization.analytics.AuthorizationAnalyticsLogger
import kz.dalbera.presentation.screens.authorization.enter_code.di.enterCodeModule
import kz.dalbera.presentation.screens.authorization.enter_phone.di.enterPhoneModule
import kz.dalbera.presentation.screens.authorization.payer_data.di.payerDataModule
import org.koin.dsl.module

val authorizationModule = module {

    // Included modules load along with this one, so only this module needs listing.
    includes(
        payerDataModule,
        enterPhoneModule,
        enterCodeModule
    )

    // Callers must supply FromWhichCase through parametersOf.
    factory { (fromWhichCase: FromWhichCase) ->
        AuthorizationViewModel(
            get<HtKzAppPreferences>(),
            get<HunterRepository>(),
            fromWhichCase
        )
    }

    // One logger per container; its first argument is resolved by the APP_SCOPE qualifier, the
    // other two by type.
    single {
        AuthorizationAnalyticsLogger(
            get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            get(),
            get()
        )
    }
}
