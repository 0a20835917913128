package kz.dalbera.core.brander.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either

/**
 * A single piece of business logic. run executes on IO in the given scope (GlobalScope unless
 * the subclass passes one) and onResult receives its Either on Main.
 */
abstract class UseCase<out Type, in Params>(
    private val scope: CoroutineScope = GlobalScope
) {

    abstract suspend fun run(params: Params): Either<Failure, Type>

    operator fun invoke(params: Params, onResult: (Either<Failure, Type>) -> Unit = {}): Job {
        val deferred = scope.async(Dispatchers.IO) { run(params) }
        return scope.launch(Dispatchers.Main) { onResult(deferred.await()) }
    }

    /** Params of a use case that needs none. */
    class None
}
