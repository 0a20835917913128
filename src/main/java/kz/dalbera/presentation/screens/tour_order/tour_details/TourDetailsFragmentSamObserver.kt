/*
 * Adapts a plain function into a LiveData Observer, so each emitted value is passed to that
 * function.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TourDetailsFragmentSamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Two wrappers around the same function compare equal, so an Observer built a second time
     * still matches the one registered earlier, for example when it is removed.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    /**
     * The hash follows the function, in line with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(p0: Any?) {
        function(p0)
    }
}
