/*
 * Binds one photo of a hotel's photo carousel. bind stores the URL and position and, when a
 * coroutine scope is supplied, launches the image load on the main dispatcher so the loader can
 * update the image view and progress bar. A click anywhere on the photo forwards the hotel to the
 * navigation callback.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.GlideAdvancedImageLoader
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelPhotoBinding

class HotToursV2HotelPhotosViewHolder(
    val binding: ItemHotToursListingV2HotelPhotoBinding,
    private val dispatchers: IDispatchersProvider,
    private val glideAdvancedImageLoader: GlideAdvancedImageLoader,
    private val requestToGetMorePhotos: (Long, String) -> Unit,
    private val hotelItem: HotToursV2HotelsItems.HotelItem?,
    private val onClickPhotoToGo: (HotToursV2HotelsItems.HotelItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var item: String? = null
    private var position: Int? = null

    init {
        binding.root.setDebounceClickListener(1000L) {
            // With a null hotelItem the click is consumed and does nothing.
            hotelItem?.let {
                onClickPhotoToGo.invoke(it)
            }
        }
    }

    fun bind(
        item: String?,
        position: Int,
        coroutineScope: CoroutineScope?
    ) {
        this.item = item
        this.position = position
        // Without a scope no load starts, and the image view keeps whatever it showed before this
        // bind.
        coroutineScope?.let {
            it.launch(dispatchers.main) {
                glideAdvancedImageLoader.loadHotelsListingImages(
                    targetView = binding.ivHotelPhoto,
                    url = item,
                    progressBar = binding.progressBar
                )
            }
        }
    }
}
