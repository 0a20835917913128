/*
 * Renders the trailing "more hotels" button row of a delegate list, recognised by the
 * OtherHotelsAdapter.TYPE_MORE_BTN string, and forwards its clicks to the supplied callback.
 */
package kz.dalbera.presentation.adapters.hotels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemOtherHotelsMoreBtnBinding

class MoreHotelsButtonDelegate(
    private val onMoreHotelsClick: () -> Unit
) : BaseAdapterDelegate() {

    /**
     * Matches by equality with the sentinel string, so any other item returns false.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] == OtherHotelsAdapter.TYPE_MORE_BTN

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<ItemOtherHotelsMoreBtnBinding> = SimpleViewHolder(
        ItemOtherHotelsMoreBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = SimpleViewHolder(ItemOtherHotelsMoreBtnBinding.bind(viewHolder.itemView))
        val item = allItems[position]
        // Leaves the row without a click listener if the item is not the sentinel.
        if (item !is String || item != OtherHotelsAdapter.TYPE_MORE_BTN) return

        with(holder.binding) {
            llMoreHotels.setOnClickListener {
                onMoreHotelsClick()
            }
        }
    }
}
