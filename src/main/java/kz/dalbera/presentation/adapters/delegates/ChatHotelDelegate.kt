/*
 * Supplies the chat-list rows for TourModel items by building HotelListAdapter.HotelsViewHolder
 * instances. The three callback properties are copied into each holder when it is created, so they
 * should be assigned before the list makes its first holder. Galleries handed to onGalleryLoaded
 * go into one map, and that same map instance is given to every holder. Binding only checks types
 * and forwards the tour and its position to the holder.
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
import kz.dalbera.feature.hotels_listing.presentation.tool.GalleryResponse
import kz.dalbera.presentation.adapters.hotels.HotelListAdapter
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.view.listeners.attachSnapHelperWithListener

class ChatHotelDelegate(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    private val dateTool: DateTool,
    private val isExpertsRecommend: Boolean,
    private val isHotelOrderFlow: Boolean = false,
    private val isStoriesShowing: Boolean = false,
) : BaseAdapterDelegate() {

    /**
     * Null means there is no handler for opening a tour.
     */
    var onOpenTour: ((TourModel) -> Unit)? = null

    var onSmartHotelTagClick: (HotelTag, List<HotelTag>, TourModel) -> Unit = { _, _, _ -> }

    var requestGallery: (idTour: String, hotelId: Int) -> Unit = { _, _ -> }

    /**
     * Keyed by tour id, so a second gallery for the same tour replaces the first.
     */
    private val loadedGallery = HashMap<String, GalleryResponse>()

    /**
     * The position must be a valid index into items.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is TourModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createHotelHolder(parent)

    private fun createHotelHolder(rootView: ViewGroup): HotelListAdapter.HotelsViewHolder {
        return HotelListAdapter.HotelsViewHolder(
            ItemHotelListBinding.inflate(
                LayoutInflater.from(rootView.context), rootView, false
            ),
            imageUrlProviderTool,
            dateTool,
            loadedGallery,
            false,
            isExpertsRecommend = isExpertsRecommend,
            isHotelOrderFlow = isHotelOrderFlow,
            isStoriesShowing = isStoriesShowing
        ).apply {
            // These values are read once, here; assigning a new callback to the delegate later
            // does not change holders that already exist.
            onOpenTourCallback = onOpenTour
            onSmartHotelTagClickCallback = onSmartHotelTagClick
            requestGalleryCallback = requestGallery
        }.also { holder ->
            // The holder itself tracks the snapped gallery page
            holder.binding.imagesRV.attachSnapHelperWithListener(
                snapHelper = PagerSnapHelper(),
                onSnapPositionChangeListener = holder
            )
        }
    }

    /**
     * Only stores the gallery; nothing is rebound here, so rows pick it up through the shared map.
     */
    fun onGalleryLoaded(gallery: GalleryResponse) {
        loadedGallery[gallery.idTour] = gallery
    }

    /**
     * If the holder or the item has another type, the row is left unchanged.
     */
    override fun onBindViewHolder(allItems: List<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? HotelListAdapter.HotelsViewHolder)?.apply {
            (allItems[position] as? TourModel)?.let { bind(it, position) } ?: return
        }
    }
}
