/*
 * Binds the left-edge loader cell of the price table, whose item is a DelegateLoadingLeftItem.
 * While isLoading is true, the shimmer runs and the loading overlay is shown; otherwise the
 * shimmer stops and the overlay is gone. A tap on the arrow calls onLoadPreviousPage only when the
 * item was not loading at bind time.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemPriceCalendarLeftLoadingBinding
import kz.dalbera.view.listeners.onSingleClick

class TableLoadingLeftDelegate : BaseAdapterDelegate() {
    var onLoadPreviousPage: () -> Unit = {}

    /**
     * isLoading is mutable, but a change only shows after the item is bound again.
     */
    class DelegateLoadingLeftItem(var isLoading: Boolean)

    override fun isForViewType(
        items: List<*>,
        position: Int,
    ): Boolean {
        return items[position] is DelegateLoadingLeftItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            ItemPriceCalendarLeftLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ),
        )
    }

    override fun onBindViewHolder(
        allItems: List<*>,
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (viewHolder is SimpleViewHolder<*> && viewHolder.binding is ItemPriceCalendarLeftLoadingBinding) {
            (allItems[position] as? DelegateLoadingLeftItem)?.let { delegateItem ->
                val isLoading = delegateItem.isLoading
                (viewHolder.binding as ItemPriceCalendarLeftLoadingBinding).apply {
                    if (isLoading) shimmerSkeletonLoading.startShimmer() else shimmerSkeletonLoading.stopShimmer()
                    flLoadingPriceDiagram.visibility = if (isLoading) View.VISIBLE else View.GONE
                    // The click checks the isLoading value captured at this bind, so a tap made
                    // after loading finishes is ignored until the item is rebound; onSingleClick
                    // is set again on each bind.
                    ivLeftArrowLoadingPriceDiagram.onSingleClick {
                        if (!isLoading) {
                            onLoadPreviousPage()
                        }
                    }
                }
            }
        }
    }
}
