/*
 * Koin definition lambda that assembles MyTourViewModel from four scope lookups: dispatchers, the
 * order and profile repositories, and HtKzAppPreferences.
 */
package kz.dalbera.di

import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.screens.my_tour.MyTourViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new MyTourViewModel, and the unused ParametersHolder means nothing
 * supplied at the injection site reaches it.
 */
val MyTourViewModelFactory = { scope: Scope, _: ParametersHolder ->
    MyTourViewModel(
        dispatchers = scope.get<IDispatchersProvider>(),
        orderRepository = scope.get<OrderRepository>(),
        profileRepository = scope.get<ProfileRepository>(),
        htKzAppPreferences = scope.get<HtKzAppPreferences>()
    )
}
