/*
 * Once the watched view is attached to a window, starts collecting the holder's price range state
 * on the view tree's lifecycle scope.
 */
package kz.dalbera.presentation.adapters

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PriceRangeAttachListener(
    private val watchedView: View,
    private val viewHolder: HttpFilterAdapter.PriceRangeViewHolder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removes itself, so later attaches launch nothing new.
        watchedView.removeOnAttachStateChangeListener(this)
        // Cancels the earlier collector, leaving one job at a time.
        viewHolder.stateObserverJob?.cancel()
        viewHolder.stateObserverJob =
            v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
                viewHolder.priceRangeState.collectLatest {
                    viewHolder.handlePriceState(it)
                }
            }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
