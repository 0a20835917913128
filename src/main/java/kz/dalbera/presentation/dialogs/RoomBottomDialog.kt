/*
 * Shows one room's details in a bottom dialog built from a FullRoomModel passed through the
 * arguments bundle. contentInflated fills the title, description and area, and hides each part
 * that is missing. Any photos go to showHasPhotosState, which sets up a horizontal gallery.
 * Tapping a photo opens PhotoGalleryActivity with the list saved in photosRoom. The select button
 * appears only when getInstance received a callback, which is kept on the instance rather than in
 * the bundle.
 */
package kz.dalbera.presentation.dialogs

import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.extention.setTextOrHtml
import kz.dalbera.databinding.DialogBottomRoomBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryActivity
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryAdapter
import kz.dalbera.view.listeners.attachSnapHelper

class RoomBottomDialog : BaseBottomDialogFragment<DialogBottomRoomBinding>(
    DialogBottomRoomBinding::inflate
) {

    private var onSelectClick: (() -> Unit)? = null
    /**
     * Assigned only in showHasPhotosState, so it stays uninitialized for a room without photos.
     */
    private lateinit var roomGalleryAdapter: PhotoGalleryAdapter
    /**
     * Kept so that onPhotoOpenAction can pass the whole photo list to PhotoGalleryActivity.
     */
    private var photosRoom = ArrayList<PhotoDataModel>()
    private var roomName: String = ""

    override fun contentInflated(binding: DialogBottomRoomBinding) {
        // With no model in the arguments, nothing is filled in and the layout stays as inflated.
        arguments?.getParcelable<FullRoomModel>(KEY_ROOM_MODEL)?.let { roomModel ->
            roomName = roomModel.name
            binding.tvRoomTitle.text = roomName
            // A null, empty or blank description hides the view instead of showing empty text.
            if (!roomModel.roomDetails?.description.isNullOrBlank()) {
                binding.descriptionTV.setTextOrHtml(roomModel.roomDetails?.description)
            } else {
                binding.descriptionTV.gone()
            }
            if (roomModel.roomDetails?.area != null) {
                // The area is formatted through the square_area string resource. If context is
                // null, the text is set to null.
                binding.areaTv.text =
                    context?.getString(R.string.square_area, roomModel.roomDetails?.area)
            } else {
                binding.areaTv.gone()
            }
            // Null details or null photos give null, and an empty list stays empty. Both cases
            // take the else branch and hide the count, the indicator and the gallery.
            val photos = roomModel.roomDetails?.photos?.map { PhotoDataModel(it) }
            if (!photos.isNullOrEmpty()) {
                photosRoom.addAll(photos)
                showHasPhotosState(photos)
            } else {
                binding.tvCountPhotoTour.gone()
                binding.pageIndicator.gone()
                binding.rvRoomGallery.gone()
            }
            // The button is wired and shown only when a callback was passed. For example,
            // getInstance(model) on its own leaves the button hidden.
            if (onSelectClick != null) {
                binding.selectRoomBtn.setOnClickListener {
                    onSelectClick?.invoke()
                    dismiss()
                }
                binding.selectRoomBtn.visible()
            } else {
                binding.selectRoomBtn.gone()
            }
        }
    }

    private fun onPhotoOpenAction(pos: Int) {
        startActivity(
            PhotoGalleryActivity.getIntent(
                requireContext(),
                photoList = photosRoom,
                hotelName = roomName
            )
        )
    }

    private fun showHasPhotosState(photos: List<PhotoDataModel>) {
        binding.rvRoomGallery.visible()
        // The container margins are cleared on all sides, and only when photos exist.
        val params = innerBinding.flDialogContainer.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        innerBinding.flDialogContainer.layoutParams = params
        val itemOffset = requireContext().resources.getDimensionPixelSize(R.dimen.normal_15dp)
        roomGalleryAdapter = PhotoGalleryAdapter(
            photos, itemOffset, this::onPhotoOpenAction, RoundedCornersTransformation.CornerType.TOP
        )
        binding.rvRoomGallery.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvRoomGallery.adapter = roomGalleryAdapter
        // Two or more photos get a page indicator and page-by-page snapping. A single photo hides
        // the indicator and gets no snap helper.
        if (photos.size > 1) {
            binding.pageIndicator.attachTo(binding.rvRoomGallery)
            val pagerSnapHelper = PagerSnapHelper()
            binding.rvRoomGallery.attachSnapHelper(pagerSnapHelper)
        } else {
            binding.pageIndicator.gone()
        }
    }

    companion object {

        private const val KEY_ROOM_MODEL = "key_room_model"

        fun getInstance(
            roomModel: FullRoomModel,
            onSelectClick: (() -> Unit)? = null
        ): RoomBottomDialog {
            return RoomBottomDialog().apply {
                arguments = bundleOf(KEY_ROOM_MODEL to roomModel)
                this.onSelectClick = onSelectClick
            }
        }
    }
}
