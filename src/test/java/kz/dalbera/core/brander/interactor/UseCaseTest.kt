/*
 * Runs a small UseCase that parses a price. The tests check which thread does the work, which
 * thread the callback runs on, and how map, flatMap and either pass values along. The result is
 * posted to Robolectric's paused main looper, so invokeAndWait keeps idling that looper until the
 * job ends.
 */
package kz.dalbera.core.brander.interactor

import android.os.Looper
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.core.brander.functional.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A use case runs off the main thread and hands its Either to onResult on the main thread; the
 * screens branch on it with either, and repositories chain results with map and flatMap.
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    /** Parses a price; text that is no number is a NoDataError. */
    private class ParsePriceUseCase : UseCase<Int, String>() {
        /**
         * Set by run on its worker thread, so the test can check it is not the main thread.
         */
        var runThread: Thread? = null

        override suspend fun run(params: String): Either<Failure, Int> {
            runThread = Thread.currentThread()
            return params.toIntOrNull()?.let { Either.Right(it) } ?: Either.Left(Failure.NoDataError)
        }
    }

    /**
     * Returns the result together with the thread onResult ran on. Throws if onResult never ran.
     */
    private fun <T> invokeAndWait(useCase: UseCase<T, String>, params: String): Pair<Either<Failure, T>, Thread> {
        var result: Pair<Either<Failure, T>, Thread>? = null
        val job = useCase(params) { result = it to Thread.currentThread() }
        val deadline = System.currentTimeMillis() + 5_000
        // The posted callback runs only when the main looper is idled. The loop stops when the job
        // completes or after five seconds, so a stuck job cannot hang the test.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result ?: throw AssertionError("onResult was not called")
    }

    @Test
    fun successReachesTheRightBranchOnTheMainThread() {
        val useCase = ParsePriceUseCase()

        val (result, resultThread) = invokeAndWait(useCase, "1500")

        var shown: Any? = null
        // map doubles 1500 to 3000, and the value reaches the right-hand function.
        result.map { it * 2 }.either({ shown = it }, { shown = it })
        assertEquals(3000, shown)
        assertSame(Looper.getMainLooper().thread, resultThread)
        assertNotSame(Looper.getMainLooper().thread, useCase.runThread)
    }

    @Test
    fun failureReachesTheLeftBranchAndSkipsTheChain() {
        val (result, _) = invokeAndWait(ParsePriceUseCase(), "free")

        var chained = false
        var shown: Any? = null
        // On a Left, flatMap never calls its lambda. chained stays false and the Failure reaches
        // the left-hand function.
        result.flatMap { chained = true; Either.Right(it) }.either({ shown = it }, { shown = it })
        assertSame(Failure.NoDataError, shown)
        assertEquals(false, chained)
    }
}
