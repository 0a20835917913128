/*
 * Binds chat auto-message rows: it sets the agent logo, either the text or a loading animation,
 * clickable tag names inside the text, messenger buttons, and a top padding that depends on the
 * row above. Taps are passed out through two callback properties, which are read when the tap
 * happens, so they can be set or replaced after views are bound. initTags builds tag chips with
 * usage percentages in a flow layout and sends their taps to the same tag callback.
 */
package kz.dalbera.presentation.adapters.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.core.extention.makeLinks
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemChatAutoMessageBinding
import kz.dalbera.databinding.ItemChatMessageTagsBinding
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.presentation.screens.filters.chat.ChatAutoMessageModel
import kz.dalbera.utils.binders.SocialNetworkBinder
import kz.dalbera.view.listeners.onSingleClick

class ChatAutoMessageDelegate : BaseAdapterDelegate() {

    var onMessengerClick: ((SocialNetworkBinder.SocialNetworkEnum) -> Unit)? = null
    /**
     * The default does nothing; the callback is only invoked when a tour is available, either
     * messageDescribesTour or the tour passed to initTags.
     */
    var onMessageTagClick: (HotelTag, tags: List<HotelTag>, tour: TourModel) -> Unit =
        { _, _, _ -> }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is ChatAutoMessageModel
    }


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemChatAutoMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleViewHolder(binding)
    }

    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder !is SimpleViewHolder<*>) return
        if (viewHolder.binding !is ItemChatAutoMessageBinding) return
        val binding = viewHolder.binding as ItemChatAutoMessageBinding
        // Rows whose item is not a ChatAutoMessageModel, or whose binding is of another type, are
        // left unbound.
        val currentMessage = allItems[position] as? ChatAutoMessageModel ?: return
        val previousMessageIndex = if (position - 1 < 0) null else (position - 1)
        val previousMessage =
            previousMessageIndex?.let { allItems[previousMessageIndex] }

        binding.icLogo.visibility = if (currentMessage.hideAgentLogo) View.INVISIBLE else View.VISIBLE
        // A blank message, including one of whitespace only, counts as still loading: the Lottie
        // animation shows instead of the text, and exactly one of the two is visible.
        binding.tvAutoMessage.visibility =
            if (currentMessage.message.isNotBlank()) View.VISIBLE else View.GONE
        binding.lottieLoading.visibility =
            if (currentMessage.message.isBlank()) View.VISIBLE else View.GONE

        if (currentMessage.tags.isEmpty()) {
            binding.tvAutoMessage.text = currentMessage.message
        } else {
            // Each tag name is capitalized with the root locale ("beach" becomes "Beach") and
            // paired with a listener; the pairs go to makeLinks together with the message. A tap
            // does nothing when messageDescribesTour is null.
            val linksList = currentMessage.tags.map { tag ->
                val tagName = tag.name.toString()
                val capitalizedName =
                    tagName.replaceFirstChar { it.uppercase(Locale.ROOT) }

                capitalizedName to View.OnClickListener {
                    currentMessage.messageDescribesTour?.let {
                        onMessageTagClick(tag, currentMessage.tags, it)
                    }

                }
            }

            binding.tvAutoMessage.makeLinks(ArrayList(linksList), currentMessage.message)
        }

        binding.clMessenger.visibility = if (currentMessage.showMessenger) View.VISIBLE else View.GONE

        // Listeners are set again on every bind and call onMessengerClick through a safe call, so
        // a tap does nothing while it is null.
        binding.ivTelegramQuestions.onSingleClick {
            onMessengerClick?.invoke(SocialNetworkBinder.SocialNetworkEnum.TELEGRAM)
        }
        binding.ivWatsappQuestions.onSingleClick {
            onMessengerClick?.invoke(SocialNetworkBinder.SocialNetworkEnum.WHATSAPP)
        }

        // Consecutive auto messages are stacked closer together
        val marginTop =
            if (previousMessageIndex != null && previousMessage is ChatAutoMessageModel) R.dimen.normal_5dp else R.dimen.normal_20dp

        // The chosen dimension sets the top padding, not a margin, and is truncated by toInt. A
        // row after another auto message gets normal_5dp; the first row, or one after another item
        // type, gets normal_20dp.
        binding.clAutoMessage.setPadding(
            binding.clAutoMessage.paddingLeft,
            viewHolder.itemView.context.resources.getDimension(marginTop).toInt(),
            binding.clAutoMessage.paddingRight,
            binding.clAutoMessage.paddingBottom
        )


    }

    /**
     * Chips are built only while the flow layout has no children; if it already holds chips,
     * nothing changes and the given tags are not applied.
     */
    private fun initTags(context: Context, binding: ItemChatAutoMessageBinding, tags: List<HotelTag>, tour: TourModel?) {
        binding.flowLayout.visible()
        if (binding.flowLayout.childCount == 0) {
            binding.flowLayout.setLineSpacing(context.resources.getDimensionPixelSize(R.dimen.normal_5dp))
            binding.flowLayout.setItemSpacing(context.resources.getDimensionPixelSize(R.dimen.normal_8dp))
            binding.flowLayout.removeAllViews()
            tags.forEach { tag ->
                val tagBinding =
                    ItemChatMessageTagsBinding.inflate(LayoutInflater.from(context), binding.flowLayout, false)
                tagBinding.tvTagName.text = tag.name

                // When usePercent is set, it is passed through roundToBigger and shown with a "%"
                // suffix; when it is null, the usage label is hidden.
                tag.usePercent?.let { percent ->
                    tagBinding.tvTagUsage.text = percent.roundToBigger().toString() + "%"
                    tagBinding.tvTagUsage.visible()
                } ?: kotlin.run {
                    tagBinding.tvTagUsage.gone()
                }

                // The tap sends the tag, the full tag list and the tour, and is ignored when tour
                // is null.
                tagBinding.llItemTag.onSingleClick {
                    tour?.let {
                        onMessageTagClick(tag, tags, tour)
                    }
                }
                binding.flowLayout.addView(tagBinding.root)
            }
        }
    }
}
