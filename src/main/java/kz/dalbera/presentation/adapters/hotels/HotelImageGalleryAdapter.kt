/*
 * Displays hotel photos in a RecyclerView, one image per row. New URL lists arrive through
 * onImagesLoaded, which diffs them against the current list, replaces the contents of the same
 * list object in place and dispatches the row changes. Binding hands each URL to HotelImageHolder,
 * which loads it with Glide, and onViewRecycled cancels that load when the row is recycled. Taps
 * are reported as the row's current adapter position.
 */
package kz.dalbera.presentation.adapters.hotels

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemHotelGalleryBinding

class HotelImageGalleryAdapter(
    private val imageUrlProviderTool: ImageUrlProviderTool,
    var images: MutableList<String>
) :
    BaseAdapter(images) {

    var onItemClick: (position: Int) -> Unit = {}

    var isHotelsImage = true

    /**
     * Built once per adapter and reused by every request; it wraps CenterCrop so the image fills
     * the view and any overflow is cropped.
     */
    private val multi = MultiTransformation(CenterCrop())

    fun onImagesLoaded(images: List<String>) {
        // The diff must be computed before clear, because this.images is the old list the callback
        // reads; for example, old [a, b] and new [b, c] give one removal and one insertion instead
        // of a full refresh.
        val callback = calculateDiff(this.images, images)
        // Contents are replaced in place, so the list object given to BaseAdapter at construction
        // is the one that holds the new URLs.
        this.images.clear()
        this.images.addAll(images)
        callback.dispatchUpdatesTo(this)
    }

    inner class HotelImageHolder(private val binding: ItemHotelGalleryBinding) :
        BaseViewHolder<String, ItemHotelGalleryBinding>(binding) {
        override fun bind(data: String, position: Int) {
            // An empty URL loads the bundled placeholder directly, with no listener or caching
            // options.
            if (data.isEmpty()) {
                Glide.with(itemView)
                    .load(R.drawable.place_holder_hotel)
                    .into(binding.hotelPhotoIV)
            } else {
                // The raw entry is turned into the large-photo URL before loading.
                val nextUrl = imageUrlProviderTool.getHotelPhotoBig(data)

                val listener = object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        this@HotelImageHolder.setIsRecyclable(true)
                        // Returning false lets Glide put the image into the target itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; with no error drawable
                        // set, it keeps showing the placeholder.
                        return false
                    }
                }

                Glide.with(itemView)
                    .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(nextUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place_holder_hotel)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .listener(listener)
                    .into(binding.hotelPhotoIV)
            }
        }
    }

    private fun calculateDiff(oldItem: List<String>, newItem: List<String>) =
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItem.size
            }

            override fun getNewListSize(): Int {
                return newItem.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // A URL is its own identity, so the same string at a new index counts as a move,
                // not a change.
                return oldItem[oldItemPosition] == newItem[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItem[oldItemPosition] == newItem[newItemPosition]
            }
        })

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<String, ItemHotelGalleryBinding> {
        val view =
            ItemHotelGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotelImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = images[position]
        onGetHolder<HotelImageHolder>(holder).bind(data, position)
        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so it follows moves from later diffs; it is
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            onItemClick.invoke(holder.adapterPosition)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The binding is rebuilt from the recycled view only to reach its ImageView.
        val bind = ItemHotelGalleryBinding.bind(holder.itemView)
        // Clearing cancels any pending request, so a late image cannot appear in the row after it
        // is reused.
        Glide.with(holder.itemView)
            .clear(bind.hotelPhotoIV)
    }
}
