/*
 * Koin module that registers two named coroutine scopes and a dispatcher provider, all as
 * singletons.
 */
@file:JvmName("CoreModuleKt")

package kz.dalbera.core.di

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.StandardDispatchers
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val coreModule = module {
    // SupervisorJob keeps one failed write from cancelling the scope's other coroutines. The work
    // runs on the IO dispatcher.
    single<CoroutineScope>(CoreQualifiers.SCOPE_FOR_WRITE_OPERATIONS.qualifier) {
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO + CoroutineName("SCOPE_FOR_WRITE_OPERATIONS")
        )
    }
    // No Job is given here, so CoroutineScope adds a plain Job, and one failing child cancels the
    // whole scope.
    single<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier) {
        CoroutineScope(
           Dispatchers.Default + CoroutineName("APP_SCOPE")
        )
    }
    singleOf<IDispatchersProvider>(::StandardDispatchers)
}
