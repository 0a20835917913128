/*
 * Koin definition lambda creating UpdateUserProfileUseCase from the scope's ProfileRepository and
 * HtKzAppPreferences; parameters supplied at injection are ignored.
 */
package kz.dalbera.di

import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.UpdateUserProfileUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UpdateUserProfileUseCaseFactory = { scope: Scope, _: ParametersHolder ->
    UpdateUserProfileUseCase(
        repository = scope.get<ProfileRepository>(),
        preferences = scope.get<HtKzAppPreferences>()
    )
}
