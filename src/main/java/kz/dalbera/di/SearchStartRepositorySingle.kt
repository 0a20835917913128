/*
 * Koin definition lambda that builds SearchStartRepository over AppDataDatabase and
 * ToursSearchDatabase, together with the common HTTP API, NetworkHandler, dispatchers, DateTool
 * and HtKzAppPreferences.
 */
package kz.dalbera.di

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.additional.NetworkHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored; if any of the seven types has no definition in the scope, the
 * lookup fails and no repository is created.
 */
val SearchStartRepositorySingle = { scope: Scope, _: ParametersHolder ->
    SearchStartRepository(
        mainDatabase = scope.get<AppDataDatabase>(),
        toursDatabase = scope.get<ToursSearchDatabase>(),
        networkHandler = scope.get<NetworkHandler>(),
        dispatchers = scope.get<IDispatchersProvider>(),
        htKzApi = scope.get<HtKzCommonApi>(),
        dateTool = scope.get<DateTool>(),
        preferences = scope.get<HtKzAppPreferences>()
    )
}
