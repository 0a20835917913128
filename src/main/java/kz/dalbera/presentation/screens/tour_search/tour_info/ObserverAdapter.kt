/*
 * Wraps a one-argument function as an androidx.lifecycle Observer, so each changed value is handed
 * to that function.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    private final val function: Function1<Any?, Unit>

    init {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so two adapters around the
     * same function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, which keeps hashCode consistent with
        // equals.
        return getFunctionDelegate().hashCode()
    }
}
