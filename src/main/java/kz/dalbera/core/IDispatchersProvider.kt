/*
 * Supplies the default, IO, main and immediate-main coroutine dispatchers through one injectable
 * interface.
 */
package kz.dalbera.core

import kotlinx.coroutines.CoroutineDispatcher

interface IDispatchersProvider {

    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val mainImmediate: CoroutineDispatcher

}
