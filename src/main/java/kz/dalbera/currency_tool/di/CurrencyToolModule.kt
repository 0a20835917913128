/*
 * Registers CurrencyTool with Koin.
 */
package kz.dalbera.currency_tool.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val currencyToolModule = module {

    // single builds one shared instance; appScope is found by the APP_SCOPE qualifier, the rest by
    // type.
    single {
        CurrencyTool(
            context = androidContext(),
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            prefsDataStore = get()
        )
    }

}
