/*
 * Binds the right-edge loader cell of the price table, whose item is a DelegateLoadingRightItem.
 * While isLoading is true, the shimmer runs and the loading overlay is shown; otherwise the
 * shimmer stops and the overlay is gone. A tap on the arrow view calls onLoadNextPage only when
 * the item was not loading at bind time.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemPriceCalendarRightLoadingBinding
import kz.dalbera.view.listeners.onSingleClick

class TableLoadingRightDelegate : BaseAdapterDelegate() {
    var onLoadNextPage: () -> Unit = {}

    /**
     * isLoading is immutable, so a new item must be supplied and bound to change the loading
     * state.
     */
    class DelegateLoadingRightItem(val isLoading: Boolean)

    override fun isForViewType(
        items: List<*>,
        position: Int,
    ): Boolean {
        return items[position] is DelegateLoadingRightItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            ItemPriceCalendarRightLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ),
        )
    }

    override fun onBindViewHolder(
        allItems: List<*>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (viewHolder is SimpleViewHolder<*> && viewHolder.binding is ItemPriceCalendarRightLoadingBinding) {
            (allItems[position] as? DelegateLoadingRightItem)?.let { delegateItem ->
                val isLoading = delegateItem.isLoading
                (viewHolder.binding as ItemPriceCalendarRightLoadingBinding).apply {
                    if (isLoading) shimmerSkeletonLoading.startShimmer() else shimmerSkeletonLoading.stopShimmer()
                    flLoadingPriceDiagram.visibility = if (isLoading) View.VISIBLE else View.GONE
                    // The click checks the isLoading value captured at this bind, so a tap made
                    // after loading finishes is ignored until the item is rebound; onSingleClick
                    // is set again on each bind.
                    ivLeftArrowLoadingPriceDiagram.onSingleClick {
                        if (!isLoading) {
                            onLoadNextPage()
                        }
                    }
                }
            }
        }
    }
}
