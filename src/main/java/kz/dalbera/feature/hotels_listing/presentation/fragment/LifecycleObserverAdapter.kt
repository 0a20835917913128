/*
 * Adapts a plain function into a LiveData Observer whose identity is the wrapped function.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LifecycleObserverAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters count as equal when their delegates are equal, so a fresh wrapper around the
     * same function matches a registered one.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) &&
                (other is FunctionAdapter) &&
                (getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
