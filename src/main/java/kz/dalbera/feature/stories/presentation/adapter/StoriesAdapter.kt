/*
 * Shows hotel stories as circular preview rows, marking a row selected when its id is in the
 * adapter's own set of shown ids or any of its clips is viewed. Clicks report the row position and
 * story to the callback. Adding shown ids redraws every row so the marks refresh.
 */
package kz.dalbera.feature.stories.presentation.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kz.dalbera.R
import kz.dalbera.core.brander.list.SimpleAdapter
import kz.dalbera.core.brander.list.SimpleViewHolder
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.ItemOfStoriesBinding
import kz.dalbera.view.listeners.onSingleClick

class StoriesAdapter(
    context: Context,
    private val onStoryClick: (position: Int, story: HotelStoryModel) -> Unit
) :
    SimpleAdapter<HotelStoryModel, ItemOfStoriesBinding>(context, ItemOfStoriesBinding::inflate) {
    /**
     * Ids only accumulate here; nothing in this adapter removes them.
     */
    private val showingStoriesSet = mutableSetOf<Int>()

    fun addShowingStories(data: Set<Int>) {
        showingStoriesSet.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live mutable set, so changes made by a caller affect later binds.
     */
    fun getShowingStories() = showingStoriesSet

    override fun onBindViewHolder(holder: SimpleViewHolder<ItemOfStoriesBinding>, position: Int) {
        // A null item leaves the holder with whatever it showed before.
        val story = getItem(position) ?: return
        with(holder.binding) {
            // isViewed is nullable, so only an explicit true counts; null and false leave the row
            // unmarked unless its id was shown.
            root.isSelected =
                    showingStoriesSet.contains(story.id) || story.clips.any { it.isViewed == true }
            tvStoryName.text = story.name ?: ""
            Glide.with(holder.itemView)
                .load(story.previewUrl ?: "")
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.place_holder_hotel_small)
                .into(ivHotelStory)

            // The listener captures the position and story from this bind and is replaced on every
            // rebind.
            root.onSingleClick {
                onStoryClick(position, story)
            }
        }
    }
}
