/*
 * Renders HttpHotelModel items inside a RecyclerView by building hotel listing view holders and
 * binding each model to them under its hotel id as a string. All holders made by one delegate
 * share one gallery map, which onGalleryLoaded fills. The callbacks are copied into each holder
 * when it is created, so they must be assigned before the list creates holders. Reassigning them
 * later does not reach holders that already exist.
 */
package kz.dalbera.presentation.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.delegate.BaseAdapterDelegate
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.databinding.ItemHotelListBinding
import kz.dalbera.feature.hotels_listing.presentation.list.item.HotelsListingAdapterItems
import kz.dalbera.feature.hotels_listing.presentation.list.view_holder.HotelsListingViewHolders
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.view.listeners.attachSnapHelperWithListener

class HttpChatHotelDelegate(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val isExpertsRecommend: Boolean,
    private val isHotelOrderFlow: Boolean = false,
    private val isStoriesShowing: Boolean = false
) : BaseAdapterDelegate() {

    /**
     * Keyed by the hotel id as a string. The same map instance goes to every holder, so an entry
     * added here is visible to all of them. A second gallery for the same id replaces the first.
     */
    private val loadedGallery = hashMapOf<String, GalleryResponse>()

    override fun isForViewType(items: List<*>, position: Int) = items[position] is HttpHotelModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createHotelHolder(parent)

    private fun createHotelHolder(rootView: ViewGroup): HotelsListingViewHolders.HotelsViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val binding = ItemHotelListBinding.inflate(LayoutInflater.from(rootView.context), rootView, false)
        return HotelsListingViewHolders.HotelsViewHolder(
            binding,
            imageUrlProviderTool,
            dateTool,
            loadedGallery,
            false,
            isExpertsRecommend,
            isHotelOrderFlow,
            isStoriesShowing
        ).also { holder ->
            holder.onOpenTourCallback = onOpenTour
            // These take the delegate's current values, so changing a callback afterwards leaves
            // this holder with the old one.
            holder.onSmartHotelTagClickCallback = onSmartHotelTagClick
            holder.requestGalleryCallback = requestGallery
            holder.swipePhotoCallback = swipePhoto
            // The holder tracks the snapped photo position in the gallery
            binding.imagesRV.attachSnapHelperWithListener(
                PagerSnapHelper(),
                onSnapPositionChangeListener = holder
            )
        }
    }

    /**
     * The key is built the same way as the id in onBindViewHolder, so for idHotel 42 both use "42"
     * and holders can find the gallery.
     */
    fun onGalleryLoaded(gallery: GalleryResponse) {
        loadedGallery[gallery.idHotel.toString()] = gallery
    }

    /**
     * If the item at this position is not an HttpHotelModel, the method returns without binding
     * anything. Otherwise hotelId 42 is passed as "42" together with the model.
     */
    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? HotelsListingViewHolders.HotelsViewHolder)?.bind(
            HotelsListingAdapterItems.HotelModel(
                ((allItems[position] as? HttpHotelModel)?.hotelId ?: return).toString(),
                allItems[position] as? HttpHotelModel ?: return
            )
        )
    }

    /**
     * Null by default and handed to holders as is, unlike the other callbacks, which default to
     * no-ops.
     */
    var onOpenTour: ((HttpHotelModel) -> Unit)? = null
    var onSmartHotelTagClick: (HotelTag, List<HotelTag>, HttpHotelModel) -> Unit = { _, _, _ -> }

    var requestGallery: (Int) -> Unit = {}
    var swipePhoto: (Int, String, Int) -> Unit = { _, _, _ -> }
}
