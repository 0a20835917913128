/*
 * Shows a list of room variants as rows with the room name, area, photo count and first photo, and
 * hands the tapped room to onRoomClick. onCreateViewHolder inflates the row binding.
 * onBindViewHolder casts each list entry to RoomDetailsResponseModel and passes it to
 * RoomVariantHolder.bind, which fills the views. The first photo is loaded through Glide with one
 * shared transformation that centre-crops it and rounds only its left corners. A room without
 * photos gets the placeholder image instead, with a wider, padded photo container.
 */
package kz.dalbera.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kz.dalbera.R
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.databinding.ItemRoomVariantBinding

class RoomVariantsHotelInfoAdapter(
    context: Context,
    private val photoLoader: ImageUrlProviderTool
) : BaseAdapter() {

    /**
     * Defaults to a no-op, so tapping a row before a listener is assigned does nothing.
     */
    var onRoomClick: (RoomDetailsResponseModel) -> Unit = {}
    /**
     * Built once per adapter from the constructor context. The corner radius is normal_15dp
     * converted to pixels, and the 0 is the margin argument of RoundedCornersTransformation.
     */
    private val cornerRounder = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(
            context.resources.getDimensionPixelSize(R.dimen.normal_15dp),
            0, RoundedCornersTransformation.CornerType.LEFT
        )
    )

    companion object {
        // Layout weight given to the photo container only when the room has no photo.
        private const val PHOTO_WEIGHT = 1.5f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRoomVariantBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        )
        return RoomVariantHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomVariantHolder) {
            // A null list gives null here, and an entry that is not a RoomDetailsResponseModel
            // also becomes null through as?. In both cases bind leaves the row's views as they
            // were.
            list?.get(position).let {
                holder.bind(it as? RoomDetailsResponseModel?)
            }
        }
    }

    inner class RoomVariantHolder(val binding: ItemRoomVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RoomDetailsResponseModel?) {
            binding.apply {
                item?.let {
                    titleRoom.text = it.name
                    roomSquareTv.setTextOrGone(it.area)
                    // position is the holder's own adapter position, so only the first row shows
                    // gapView.
                    gapView.visibility = if (position == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    val photoUrl = it.photos?.firstOrNull()


                    // The photo count as text, for example "4" for four photos. A null photo list
                    // passes null.
                    tvCountPhotoTour.setTextOrGone(it.photos?.size?.toString())

                    root.setOnClickListener {
                        // The listener is set again on every bind, so a recycled row reports the
                        // room it currently shows.
                        onRoomClick.invoke(item)
                    }

                    photoUrl?.let {
                        // The placeholder is shown while the photo loads, and cornerRounder crops
                        // and rounds the loaded bitmap.
                        Glide.with(itemView.context)
                            .load(it)
                            .placeholder(R.drawable.place_holder_hotel)
                            .apply(RequestOptions.bitmapTransform(cornerRounder))
                            .into(roomIv)
                    } ?: kotlin.run {
                        // A recycled row drops the previous room's photo for the placeholder.
                        Glide.with(itemView).clear(roomIv)
                        roomIv.setImageResource(R.drawable.place_holder_hotel)
                        // Without a photo the placeholder container gets more room and inner padding
                        val layoutParams = photoContainerFl.layoutParams as? LinearLayout.LayoutParams
                        // If the container's params are not LinearLayout params, the cast yields
                        // null and the weight is not changed.
                        layoutParams?.weight = PHOTO_WEIGHT
                        // Assigning the params back is what makes the new weight take effect in
                        // layout.
                        photoContainerFl.layoutParams = layoutParams
                        // Padding order is left, top, right, bottom: 25dp, 35dp, 5dp and 35dp from
                        // dimension resources.
                        roomIv.setPadding(
                            itemView.resources.getDimensionPixelSize(R.dimen.normal_25dp),
                            itemView.resources.getDimensionPixelSize(R.dimen.normal_35dp),
                            itemView.resources.getDimensionPixelSize(R.dimen.normal_5dp),
                            itemView.resources.getDimensionPixelSize(R.dimen.normal_35dp)
                        )
                    }
                }

            }
        }

    }
}
