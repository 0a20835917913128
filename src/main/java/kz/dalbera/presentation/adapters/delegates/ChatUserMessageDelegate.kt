/*
 * Renders ChatUserMessageModel items as the user's chat bubbles. The holder only wraps the
 * inflated binding. Each bind sets the message text and recomputes the top padding of
 * flUserMessage from the type of the item just above, keeping the other three paddings. Padding is
 * set on every bind, so a recycled view does not keep the spacing from its previous row.
 */
package kz.dalbera.presentation.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.databinding.ItemChatUserMessageBinding
import kz.dalbera.presentation.screens.filters.chat.ChatUserMessageModel

class ChatUserMessageDelegate : BaseAdapterDelegate() {

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is ChatUserMessageModel

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<ItemChatUserMessageBinding> {
        return SimpleViewHolder(
            ItemChatUserMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Items of another type return early and leave the view as it was.
        val item = allItems[position] as? ChatUserMessageModel ?: return
        // Index of the item above this one. It is null at position 0, so that one always gets
        // the 20dp top padding. For example, position 3 checks item 2.
        val nextClosestItemIndex: Int? = (position - 1).let {
            if (it >= 0) position - 1 else null
        }
        // The binding is recreated from itemView on each bind rather than read from the holder
        // passed in.
        SimpleViewHolder(ItemChatUserMessageBinding.bind(viewHolder.itemView)).binding.apply {
            tvUserMessage.text = item.message
            // Smaller top spacing when the previous item is also a user message
            flUserMessage.setPadding(
                flUserMessage.paddingLeft,
                flUserMessage.let {
                    // Both dimensions are converted to pixels and truncated to whole pixels by
                    // toInt.
                    val dp20 = viewHolder.itemView.resources.getDimension(R.dimen.normal_20dp).toInt()
                    val dp5 = viewHolder.itemView.resources.getDimension(R.dimen.normal_5dp).toInt()
                    // For example, with [user, user] at position 1 the previous item is a user
                    // message, so the top is 5dp; with [auto, user] it is 20dp.
                    if ((nextClosestItemIndex != null && allItems[nextClosestItemIndex] is ChatUserMessageModel)) dp5
                    else dp20
                },
                flUserMessage.paddingRight,
                flUserMessage.paddingBottom
            )
        }
    }
}
