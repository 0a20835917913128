/*
 * Renders HttpChatAutoMessageModel items as agent replies: the logo, either a loading animation or
 * the text, tag names turned into clickable links inside the message, the messenger buttons and a
 * top padding that depends on the item above. Clicks leave through onMessengerClick and
 * onMessageTagClick. Both are read when the click happens, so a handler assigned after binding is
 * still used. The holder only wraps the binding, which is rebuilt from itemView on every bind.
 */
package kz.dalbera.presentation.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makeLinks
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemChatAutoMessageBinding
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.screens.filters.chat.HttpChatAutoMessageModel
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.view.listeners.onSingleClick

class HttpChatAutoMessageDelegate : BaseAdapterDelegate() {

    /**
     * While this is null, the messenger buttons do nothing.
     */
    var onMessengerClick: ((SocialNetworkBinder.SocialNetworkEnum) -> Unit)? = null

    /**
     * The default does nothing.
     */
    var onMessageTagClick: (HotelTag, List<HotelTag>, HttpHotelModel) -> Unit = { _, _, _ -> }

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is HttpChatAutoMessageModel

    override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<ItemChatAutoMessageBinding> {
        return SimpleViewHolder(
            ItemChatAutoMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = allItems[position] as? HttpChatAutoMessageModel ?: return
        // Index of the item above; null at position 0, which therefore always gets 20dp.
        val nextClosestItemIndex: Int? = (position - 1).let {
            when {
                it < 0 -> null
                else -> it
            }
        }
        SimpleViewHolder(ItemChatAutoMessageBinding.bind(viewHolder.itemView)).binding.apply {
            // isInvisible keeps the logo's space, so the text stays aligned when the logo is
            // hidden.
            icLogo.isInvisible = item.hideAgentLogo
            // A blank message means the reply is still loading
            tvAutoMessage.isVisible = item.message.isNotBlank()
            // A whitespace-only message counts as blank, so exactly one of the text and the loader
            // is shown.
            lottieLoading.isVisible = item.message.isBlank()
            // With no tags the message is set as plain text and no links are made.
            if (item.tags.isEmpty()) tvAutoMessage.text = item.message
            else {
                val list = item.tags.map { tag ->
                    var name = tag.name.toString()
                    if (name.isNotEmpty()) {
                        // Only the first character is uppercased, for example "beach" becomes
                        // "Beach"; empty names are left as they are.
                        name = name[0].toString().uppercase() + name.substring(1)
                    }
                    // Each listener passes the clicked tag together with the full tag list and the
                    // described tour.
                    Pair(name, View.OnClickListener {
                        // When the message describes no tour, tapping a tag does nothing.
                        item.messageDescribesTour?.let { hotel ->
                            onMessageTagClick(tag, item.tags, hotel)
                        }
                    })
                }
                tvAutoMessage.makeLinks(ArrayList(list), item.message)
            }
            clMessenger.isVisible = item.showMessenger
            // The listeners are attached again on every bind, so recycled views get handlers for
            // the current row.
            ivTelegramQuestions.onSingleClick { onMessengerClick?.invoke(SocialNetworkBinder.SocialNetworkEnum.TELEGRAM) }
            ivWatsappQuestions.onSingleClick { onMessengerClick?.invoke(SocialNetworkBinder.SocialNetworkEnum.WHATSAPP) }
            // Smaller top spacing when the previous item is also an auto message
            clAutoMessage.setPadding(
                clAutoMessage.paddingLeft,
                clAutoMessage.let {
                    val dp20 = viewHolder.itemView.resources.getDimension(R.dimen.normal_20dp).toInt()
                    val dp5 = viewHolder.itemView.resources.getDimension(R.dimen.normal_5dp).toInt()
                    // For example, at position 2 with an auto message at index 1 the top padding
                    // is 5dp; if index 1 is a user message it is 20dp.
                    if ((nextClosestItemIndex != null && allItems[nextClosestItemIndex] is HttpChatAutoMessageModel)) dp5
                    else dp20
                },
                clAutoMessage.paddingRight,
                clAutoMessage.paddingBottom
            )
        }
    }
}
