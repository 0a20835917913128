/*
 * Shows PhotoDataModel items as RecyclerView cells, loading each URL with Glide through one shared
 * center-crop plus rounded-corner transformation. Taps are reported by adapter position through
 * callback. The base adapter receives a mutable copy of the list, but binding reads the
 * constructor's photoList. When cornerType is not ALL, the card's background and radius are
 * cleared, so only the Glide rounding shapes the image.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ItemPhotoGalleryBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.view.listeners.onSingleClick

class PhotoGalleryAdapter(
    private val photoList: List<PhotoDataModel>,
    val cornerRadius: Int,
    var callback: (position: Int) -> Unit = {},
    val cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) : BaseAdapter(photoList.toMutableList()) {

    // Built once per adapter and reused on every bind; the margin of 0 places the rounding at the
    // image edge.
    private val cornerRounder = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(
            cornerRadius,
            0,
            cornerType
        )
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PhotoGalleryViewHolder(
            ItemPhotoGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = photoList[position]
        (onGetHolder(holder) as PhotoGalleryViewHolder).bind(item, position)
    }

    // Returning the position gives each item its own view type, so a holder is only reused for the
    // same position.
    override fun getItemViewType(position: Int): Int = position

    inner class PhotoGalleryViewHolder(private val binding: ItemPhotoGalleryBinding) :
        BaseViewHolder<PhotoDataModel, ItemPhotoGalleryBinding>(binding) {
        override fun bind(data: PhotoDataModel, position: Int) {
            Glide.with(itemView)
                .load(data.url)
                .placeholder(R.drawable.place_holder_hotel)
                .apply(
                    RequestOptions.bitmapTransform(cornerRounder)
                )
                .into(binding.ivPhotoGallery)
            // The listener is set again on every bind, so the captured position always matches the
            // item currently shown.
            binding.root.onSingleClick {
                callback(position)
            }
            // With partial rounding, this keeps the card's own background and corner radius from
            // adding to the Glide-drawn corners.
            if (cornerType != RoundedCornersTransformation.CornerType.ALL) {
                binding.cardPhoto.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
                binding.cardPhoto.radius = 0f
            }
        }
    }
}
