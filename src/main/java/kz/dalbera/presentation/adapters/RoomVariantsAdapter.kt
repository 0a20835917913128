/*
 * Shows a list of room choices below a single header row, each with a selectable radio button, a
 * price difference badge, an area line and a swipeable photo strip. Adapter position 0 is the
 * header and position p shows roomList[p - 1]. Because the view type equals the adapter position,
 * each room row has its own holder, stored in holders under that position. A selection first
 * records selectedPosition, then walks holders to check one radio button and uncheck the rest, and
 * only then reports the chosen room through callback.
 */
package kz.dalbera.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.abs
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.databinding.ItemTourRoomBinding
import kz.dalbera.databinding.ItemTourRoomHeaderBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryAdapter
import kz.dalbera.view.listeners.attachSnapHelper

class RoomVariantsAdapter(
    private val roomList: List<FullRoomModel.Selection>,
    private val callback: (item: FullRoomModel) -> Unit
) : BaseAdapter(roomList.toMutableList()) {

    /**
     * Maps an adapter position to the room holder created for it. Only holders created so far are
     * in it, so selectRoom can update only rows that already exist.
     */
    private val holders = hashMapOf<Int, RoomViewHolder>()

    /**
     * Adapter position of the room chosen in this adapter, or null while the initial flags apply.
     */
    private var selectedPosition: Int? = null

    /**
     * Receives a room and a function that selects it. With the default handler nothing happens, so
     * tapping a row that has a description or photos selects nothing until a handler calls that
     * function.
     */
    var onRoomInfoClick: (FullRoomModel, callback: () -> Unit) -> Unit = { _, _ -> }


    /**
     * The header row has nothing to bind.
     */
    inner class HeaderViewHolder(binding: ItemTourRoomHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RoomViewHolder(private val binding: ItemTourRoomBinding) :
        BaseViewHolder<FullRoomModel.Selection, ItemTourRoomBinding>(binding) {
        override fun bind(data: FullRoomModel.Selection, position: Int) {
            val item = data.fullRoomModel
            // The position argument is the list index, so the matching adapter position is
            // position + 1. For example, index 2 is adapter position 3 and is checked when
            // selectedPosition is 3. Until any selection is made, the model's isSelected flag
            // decides.
            binding.rbRoom.isChecked = selectedPosition?.let { it == position + 1 } ?: data.isSelected
            binding.tvRoom.text = item.name
            // A difference of exactly zero hides the badge but keeps its space.
            if (item.dif == 0.0f) {
                binding.tvAdditionalPriceRoom.invisible()
            } else {
                binding.tvAdditionalPriceRoom.visible()

                if (item.dif > 0) {
                    DrawableCompat.setTint(
                        binding.tvAdditionalPriceRoom.background,
                        ContextCompat.getColor(itemView.context, R.color.yellow_df63_color_alpha_50)
                    )
                    binding.tvAdditionalPriceRoom.text = String.format(
                        "+ %s",
                        NumericTool.getPriceFormat(itemView.context, item.currency).format(item.dif)
                    )
                } else {
                    DrawableCompat.setTint(
                        binding.tvAdditionalPriceRoom.background,
                        ContextCompat.getColor(itemView.context, R.color.green_42c8_alpha_25_color)
                    )
                    // A negative difference shows its absolute value after a minus sign, so -1500
                    // is formatted as 1500 and shown as "- " followed by that text.
                    binding.tvAdditionalPriceRoom.text = String.format(
                        "- %s",
                        NumericTool.getPriceFormat(itemView.context, item.currency).format(abs(item.dif))
                    )
                }
            }

            val details = item.roomDetails
            val photoTourLabel = details?.photos?.size?.toString()
            binding.tvCountPhotoTour.setTextOrGone(photoTourLabel)

            if (details != null) {
                if (details.area?.isNotBlank() == true) {
                    val area = itemView.context.getString(R.string.square_area_num, details.area)
                    binding.areaTv.text = area
                    binding.areaTv.visible()
                } else {
                    binding.areaTv.gone()
                }

                // With no photos, the gap view takes the place of the gallery, and the indicator
                // and photo count are hidden as well.
                if (details.photos.isNullOrEmpty()) {
                    binding.roomPhotoRv.gone()
                    binding.gapView.visible()
                    binding.pageIndicator.gone()
                    binding.tvCountPhotoTour.gone()
                } else {
                    binding.gapView.gone()
                    binding.roomPhotoRv.visible()

                    binding.roomPhotoRv.layoutManager =
                        LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    val photoList = details.photos.map {
                        PhotoDataModel(it)
                    }

                    binding.roomPhotoRv.adapter = PhotoGalleryAdapter(
                        photoList,
                        cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.normal_15dp),
                        callback = {
                            when {
                                // The gallery only exists when photos are present, so a gallery
                                // tap takes the else branch and goes through onRoomInfoClick.
                                details.description.isNullOrBlank() && details.photos.isNullOrEmpty() -> selectRoom(
                                    position + 1,
                                    data
                                )

                                else -> onRoomInfoClick(item) { selectRoom(position + 1, data) }
                            }

                        },
                        cornerType = RoundedCornersTransformation.CornerType.BOTTOM
                    )

                    // The page indicator and the count label appear only for two or more photos.
                    if (details.photos.size > 1) {
                        binding.pageIndicator.attachTo(binding.roomPhotoRv)
                    } else {
                        binding.pageIndicator.gone()
                        binding.tvCountPhotoTour.gone()
                    }
                }

                // A non-null onFlingListener means a snap helper is already attached from an
                // earlier bind, so the list never gets a second one.
                if (binding.roomPhotoRv.onFlingListener == null) {
                    binding.roomPhotoRv.attachSnapHelper(PagerSnapHelper())
                }
            }

            itemView.setOnClickListener {
                when {
                    // A row with neither a description nor photos is selected at once. Any other
                    // row first goes through onRoomInfoClick, which decides whether to call
                    // selectRoom.
                    details?.description.isNullOrBlank() && details?.photos.isNullOrEmpty() -> selectRoom(
                        position + 1,
                        data
                    )

                    else -> onRoomInfoClick(item) { selectRoom(position + 1, data) }
                }
            }
            // The radio button always selects directly and skips the info step.
            binding.rbRoom.setOnClickListener {
                selectRoom(position + 1, data)
            }
        }

        private fun setSelected() {
            binding.rbRoom.isChecked = true
        }

        private fun setUnselected() {
            binding.rbRoom.isChecked = false
        }

        /**
         * The position here is an adapter position, the same key that holders uses.
         */
        private fun selectRoom(position: Int, data: FullRoomModel.Selection) {
            selectedPosition = position
            holders.forEach { item ->
                if (position == item.key) item.value.setSelected()
                else item.value.setUnselected()
            }
            // Listeners are notified only after every known radio button shows the new choice.
            callback(data.fullRoomModel)
        }
    }

    // Every row gets its own view type, so holders can be keyed by adapter position
    override fun getItemViewType(position: Int): Int {
        return position
    }


    // One extra row for the header
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only adapter position 0 has view type 0, so exactly one header holder is created.
        return if (viewType == HEADER) {
            HeaderViewHolder(ItemTourRoomHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            RoomViewHolder(ItemTourRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                // The key is the view type, which equals the adapter position, so selectRoom can
                // find this holder by position.
                holders[viewType] = this
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != HEADER) {
            // Subtracting one skips the header. For example, adapter position 1 binds roomList[0]
            // with index 0.
            onGetHolder<RoomViewHolder>(holder).bind(roomList[position - 1], position - 1)
        }
    }


    companion object {
        private const val HEADER = 0
    }
}
