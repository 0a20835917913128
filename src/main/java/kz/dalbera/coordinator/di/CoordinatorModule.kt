/*
 * Registers Koin singletons: a routing cache in an internal module, and a fragments router built
 * with an injected dispatchers provider.
 */
package kz.dalbera.coordinator.di

import kz.dalbera.coordinator.router.FragmentsRouter
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.core.IDispatchersProvider
import org.koin.dsl.module

val internalCoordinatorModule = module {
    single { CoordinatorRoutingCache() }
}

val coordinatorModule = module {

    includes(internalCoordinatorModule)

    single { FragmentsRouter(get<IDispatchersProvider>()) }
}
