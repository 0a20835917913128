/*
 * Binds HotelStoryModel items into story rows. A story shows as seen when its id was added through
 * addShowingStories or when any of its clips is flagged viewed. The seen-id set belongs to the
 * adapter and only grows, and each addition rebinds every row. A click hands the bound position
 * and item back through onStoryClick.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.ItemOfStoriesOnMainBinding
import kz.dalbera.view.listeners.onSingleClick

class MainScreenStoriesAdapter(
    context: Context,
    private val onStoryClick: (Int, HotelStoryModel?) -> Unit
) : SimpleAdapter<HotelStoryModel, ItemOfStoriesOnMainBinding>(
    context = context,
    bindingInflater = { inflater, viewGroup, boolean ->
        ItemOfStoriesOnMainBinding.inflate(
            inflater,
            viewGroup,
            boolean
        )
    },
) {
    // Ids the caller reports as seen; kept here so the seen state survives item refreshes and
    // rebinds.
    private val _showingStoriesSet = mutableSetOf<Int>()

    // Exposes the same set object as a read-only type rather than a copy, so it reflects later
    // additions.
    val showingStories: Set<Int>
        get() = _showingStoriesSet

    fun addShowingStories(data: Set<Int>) {
        _showingStoriesSet.addAll(data)
        // Every row is rebound because any story may now count as seen; ids already in the set are
        // ignored.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemOfStoriesOnMainBinding>, position: Int) {
        getItem(position)?.let { data ->
            holder.binding.apply {
                // isHotStory returns a nullable Boolean, and comparing with true treats null as
                // not hot.
                if (data.isHotStory() == true) {
                    ivHotStoryIcon.visible()
                    ivHotelStory.setBackgroundResource(R.drawable.main_hot_screen_stories_background)
                } else {
                    ivHotStoryIcon.gone()
                    ivHotelStory.setBackgroundResource(R.drawable.main_screen_stories_background)
                }

                // Either source marks the story seen; an empty clips list counts as not viewed.
                ivHotelStory.isSelected =
                    data.id in _showingStoriesSet || data.clips.any { it.isViewed == true }

                tvStoryName.text = data.name.orEmpty()

                Glide.with(holder.itemView)
                    .load(data.previewUrl.orEmpty())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.place_holder_hotel_small)
                    .into(ivHotelStory)

                // The callback passes the position captured at this bind, not the holder's current
                // position.
                root.onSingleClick { onStoryClick.invoke(position, data) }
            }
        }
    }
}
