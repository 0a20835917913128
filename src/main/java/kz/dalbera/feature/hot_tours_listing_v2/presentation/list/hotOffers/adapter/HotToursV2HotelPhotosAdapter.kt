/*
 * Shows one hotel's photos as a list of photo path strings, creating holders from a shared deque
 * of pre-inflated bindings before inflating new ones. Binding a row also drives loading. While
 * fewer than two photos are present, each bind asks the caller for more photos of the hotel,
 * passing its id and first photo url. Binds of middle rows preload the following photo with Glide
 * on the default dispatcher. Recycled rows have their Glide request cleared, and photo strings
 * serve as both identity and content when diffing.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bumptech.glide.Glide

import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kz.dalbera.common.util.GlideAdvancedImageLoader
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.item.HotToursV2HotelsItems
import kz.dalbera.feature.hot_tours_listing_v2.presentation.list.hotOffers.view_holder.HotToursV2HotelPhotosViewHolder
import kz.dalbera.hot_tours_listing_v2.databinding.ItemHotToursListingV2HotelPhotoBinding

class HotToursV2HotelPhotosAdapter(
    adapterId: Long,
    private val preCachedPhotoItemsBinding: ConcurrentLinkedDeque<ItemHotToursListingV2HotelPhotoBinding>,
    private val coroutineScope: CoroutineScope?,
    private val layoutInflater: LayoutInflater,
    private val dispatchers: IDispatchersProvider,
    internal val imageUrlGetterTool: ImageUrlProviderTool,
    private val glideAdvancedImageLoader: GlideAdvancedImageLoader,
    private val hotelItem: HotToursV2HotelsItems.HotelItem?,
    private val requestToGetMorePhotos: (hotelId: Long, photoPathToReuseForSecondCall: String?) -> Unit,
    private val onClickPhotoToGo: (hotelItem: HotToursV2HotelsItems.HotelItem?) -> Unit,
) : ListAdapter<String, HotToursV2HotelPhotosViewHolder>(DifferCallbackHotelPhotos()) {

    var storedItems: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotToursV2HotelPhotosViewHolder {
        // Reuse a pre-inflated binding when one is available
        val binding = if (preCachedPhotoItemsBinding.isEmpty()) {
            ItemHotToursListingV2HotelPhotoBinding.inflate(layoutInflater, parent, false)
        } else {
            // Popping removes the binding from the deque, so each pre-inflated binding backs only
            // one holder.
            preCachedPhotoItemsBinding.pop()
        }
        return HotToursV2HotelPhotosViewHolder(binding, dispatchers, glideAdvancedImageLoader, requestToGetMorePhotos, hotelItem, onClickPhotoToGo)
    }

    override fun onBindViewHolder(holder: HotToursV2HotelPhotosViewHolder, position: Int) {
        holder.bind(getItem(position), position, coroutineScope)

        // Fewer than two photos loaded: ask for the rest of the hotel's photos
        if (itemCount < 2) {
            // With one photo loaded, binding position 0 fires the request, and it fires again on
            // every such bind until the list holds two items. Nothing is requested when the hotel
            // item or its data is null.
            hotelItem?.let {
                it.data?.let { hotelData ->
                    requestToGetMorePhotos.invoke(hotelData.hotelId, it.data.hotelMediaData.firstPhotoUrl)
                }
            }
        }

        // Preload the next photo in the background
        if (position > 0 && (position + 1) < itemCount) {
            // Only rows after the first that have a following row preload. With 5 photos, binding
            // position 1 preloads position 2, while positions 0 and 4 preload nothing.
            val nextPhotoUrl = getItem(position + 1) ?: ""
            // The preload is skipped when no coroutine scope was given; otherwise it runs on the
            // default dispatcher, apart from the bind call.
            coroutineScope?.launch(dispatchers.default) {
                Glide
                    .with(holder.itemView.context)
                    .load(imageUrlGetterTool.getHotelPhotoBig(nextPhotoUrl))
                    .preload()
            }
        }
    }

    override fun onViewRecycled(holder: HotToursV2HotelPhotosViewHolder) {
        // Clearing cancels any pending load and releases the image, so a reused row does not show
        // the previous photo.
        Glide.with(holder.binding.ivHotelPhoto.context).clear(holder.binding.ivHotelPhoto)
        super.onViewRecycled(holder)
    }

    /**
     * A photo path is its own identity, so a changed path counts as a removed row plus an inserted
     * one, never as a content update.
     */
    class DifferCallbackHotelPhotos : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}
