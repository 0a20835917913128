/*
 * Shows hotel tags as chips in a RecyclerView backed by the caller's mutable list, which the
 * adapter changes in place when tags are tapped or selected. The flags isExpanded, isSelectable
 * and isClickEnable are read while binding or tapping, and of these only isClickEnable's setter
 * triggers a rebind. In collapsed mode at most six chips are visible, the sixth opening the full
 * list through callbackShowAll. A tap either toggles a tag and opens its review, or, when
 * selectable, toggles it and reports every selected tag through callbackSelectTag.
 */
package kz.dalbera.feature.tours_listing.presentation.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemHotelTagBinding
import kz.dalbera.view.listeners.onSingleClick

class HotelTagAdapter(
    private val isGood: Boolean = true,
    private val items: MutableList<HotelTag>,
    private val callbackOpenReview: (HotelTag) -> Unit,
    private val callbackShowAll: () -> Unit,
    private val callbackSelectTag: (list: List<HotelTag>) -> Unit
) : BaseAdapter(items) {

    /**
     * Read inside the click handler at tap time, so changing it takes effect on the next tap
     * without a rebind.
     */
    var isSelectable: Boolean = false
    /**
     * Setting this does not rebind, so a refresh is needed before the collapsed or expanded layout
     * shows.
     */
    var isExpanded = false
    var isClickEnable: Boolean = false
        set(value) {
            field = value
            // Rebinds every row so each root's isEnabled picks up the new value.
            notifyDataSetChanged()

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHotelTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The whole list is passed because the "show more" chip needs the list size for its count.
        onGetHolder<TagsViewHolder>(holder).bind(items, position)
    }

    inner class TagsViewHolder(private val binding: ItemHotelTagBinding) :
        BaseViewHolder<List<HotelTag>, ItemHotelTagBinding>(binding) {
        override fun bind(data: List<HotelTag>, position: Int) {
            // Set on every bind because holders are recycled between positions.
            binding.root.isEnabled = isClickEnable
            // collapsed list: the sixth slot becomes a "show more" tag, the rest are hidden
            if (!isExpanded && position == 5) {
                binding.run {
                    clParent.visible()
                    tvTagName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_alpha_40_color
                        )
                    )
                    // Counts the tags after this slot: with 10 tags, position 5 shows 10 - 5 - 1 =
                    // 4.
                    tvTagName.text =
                        String.format(
                            itemView.context.getString(R.string.show_tag),
                            data.size - position - 1
                        )

                    root.onSingleClick {
                        callbackShowAll()
                    }
                    clParent.setBackgroundResource(R.drawable.rectangle_tag_more_background)
                }
            } else if (!isExpanded && position > 5) {
                // Hidden rather than removed, so the item count stays the list size while only six
                // chips show.
                binding.clParent.gone()
            } else if (isExpanded && data[position].id == -1) {
                binding.tvTagName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_alpha_40_color
                    )
                )
                binding.clParent.visible()
                binding.tvTagName.text = data[position].name
                binding.root.onSingleClick {
                    callbackShowAll()
                }
                binding.clParent.setBackgroundResource(R.drawable.rectangle_tag_more_background)
            } else {
                val tag = data[adapterPosition]

                binding.run {
                    clParent.visible()

                    tvTagName.text = tag.name
                    tvTagName.visible()

                    // A zero count clears the counter text.
                    if (tag.useCount != 0) {
                        tvCounter.text = tag.useCount.toString()
                    } else {
                        tvCounter.text = ""
                    }

                    root.onSingleClick {
                        if (!isSelectable) {
                            // No notify follows here, so the chip is not redrawn; the review
                            // callback receives the tag with its toggled state.
                            tag.isSelected = !tag.isSelected

                            callbackOpenReview.invoke(tag)
                        } else {
                            tag.isSelected = !tag.isSelected
                            // Clearing every flag first means the toggle below always sets this
                            // tag's flag to true, even when the tap deselects it.
                            items.forEach {
                                it.isLastSelection = false
                            }
                            tag.isLastSelection = !tag.isLastSelection

                            // The callback gets a new filtered list in list order, e.g. selecting
                            // the third tag after the first gives [first, third].
                            callbackSelectTag.invoke(items.filter { item -> item.isSelected })
                            // Only this row is redrawn, to apply its new selected colours.
                            notifyItemChanged(position)
                        }
                    }
                    // Both branches set the text colours and background, so a recycled holder
                    // never keeps another tag's look.
                    if (tag.isSelected) {

                        tvTagName.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                        tvCounter.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

                        clParent.setBackgroundResource(R.drawable.rectangle_tag_selected_background)
                    } else {
                        tvTagName.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorPrimary
                            )
                        )
                        tvCounter.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black_color
                            )
                        )
                        clParent.setBackgroundResource(R.drawable.rectangle_tag_background)
                    }
                }
            }
        }
    }

    /**
     * Returns the adapter's own backing list, so callers see later changes and can alter it.
     */
    fun getItemsList(): List<HotelTag> = items

    /**
     * Matches by id, not identity: an existing item is marked selected, otherwise the given tag is
     * marked and appended. No notify call is made, so rows update only on the next rebind.
     */
    fun setSelectedTag(hotelTag: HotelTag) {

        items.firstOrNull { item -> item.id == hotelTag.id }?.let {
            it.isSelected = true
        } ?: run {
            hotelTag.isSelected = true
            items.add(hotelTag)
        }
    }
}
