/*
 * Implements IDispatchersProvider by returning the standard kotlinx coroutine dispatchers.
 */
package kz.dalbera.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class StandardDispatchers: IDispatchersProvider {
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
    /**
     * When already on the main thread, Main.immediate runs the work at once instead of queueing it
     * for a later dispatch.
     */
    override val mainImmediate: CoroutineDispatcher
        get() = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
