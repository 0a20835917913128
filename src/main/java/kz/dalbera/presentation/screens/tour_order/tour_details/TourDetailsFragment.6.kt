package kz.dalbera.presentation.screens.tour_order.tour_details

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.setTextOrGone
import kz.dalbera.data.network.model.rooms.RoomVariantsModel
import kz.dalbera.databinding.FragmentTourPreviewBinding
import kz.dalbera.databinding.PartTourRoomSelectionBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.HttpTourModel
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryAdapter
import kz.dalbera.presentation.screens.tour_order.tour_details.mapper.mapToFullRoomModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.view.listeners.attachSnapHelper
import kz.dalbera.view.listeners.onSingleClick

class TourDetailsFragment :
    BaseAppFragment<FragmentTourPreviewBinding>(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {
    private lateinit var roomGalleryAdapter: PhotoGalleryAdapter

    /**
     * Fills the single-room card. With null variants only the room title is shown.
     */
    private fun roomSetup(roomVariants: RoomVariantsModel?) {
        with(binding) {
            oneRoom.tvRoomTitle.visible()
            oneRoom.tvRoomTitle.text = getString(R.string.hotel_room)
        }
        if (roomVariants != null) {
            with(binding) {
                partTourParamsDetails.dividerRoom.root.visible()
                oneRoom.root.visible()
                oneRoom.tvRoomSelection.visible()
                partTourParamsDetails.tvTourPreviewRoomCLass.gone()
                partTourParamsDetails.dividerRoom.root.gone()
                partTourParamsDetails.tvTourPreviewRoomCLassLabel.gone()
                partTourParamsDetails.ivTourPreviewRoomCLass.gone()
            }

            setupRoomGallery(roomVariants.baseRoom, roomVariants.variants)
            binding.oneRoom.clickAreaRoomName.onSingleClick {
                onRoomPhotoClick(roomVariants.baseRoom)
            }
            // Without variants the selection hint is hidden and the card gets no click handler.
            if (roomVariants.variants.isEmpty()) binding.oneRoom.tvRoomSelection.gone()
            else {
                binding.oneRoom.skeletonRooms.onSingleClick {
                    // Clicking assumes a base room whenever variants exist.
                    onSelectRoomAction(roomVariants.variants, roomVariants.baseRoom!!)
                }
                // The placeholder gets the number of variants, e.g. 3 alternatives format it with
                // 3.
                binding.oneRoom.tvRoomSelection.text =
                    getString(R.string.choose_another_room_placeholder, roomVariants.variants.size)
            }
            binding.oneRoom.tvTourSelectable.visible()
            binding.oneRoom.tvTourSelectable.text = roomVariants.baseRoom?.name
            binding.partTourParamsDetails.tvTourPreviewRoomCLass.text =
                roomVariants.baseRoom?.name
            binding.oneRoom.skeletonRooms.hideShimmer()
        }
    }

    // Inflates a separate room card and appends it to the room layout.
    private fun roomSetupWithMoreRooms(roomVariants: HttpTourModel.HttpRoomsModel?) {
        // Inflated without a parent; the layout params are applied when it is added below. Each
        // call appends a new card, and earlier cards stay.
        val room = PartTourRoomSelectionBinding.inflate(LayoutInflater.from(context))
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
        params.topMargin = resources.getDimensionPixelSize(R.dimen.normal_20dp)
        // Rooms are shown as appended cards here, so the single-room card is hidden.
        binding.oneRoom.root.gone()

        if (roomVariants != null) {
            room.rlRoomSelectable.visible()
            room.tvRoomSelection.visible()

            with(binding.partTourParamsDetails) {
                dividerRoom.root.visible()
                tvTourPreviewRoomCLass.gone()
                dividerRoom.root.gone()
                tvTourPreviewRoomCLassLabel.gone()
                ivTourPreviewRoomCLass.gone()
            }

            room.clickAreaRoomName.onSingleClick {
                onRoomPhotoClick(mapToFullRoomModel(roomVariants))
            }
            setupRoomGalleryWithMoreRooms(roomVariants, room)

            room.tvRoomSelection.gone()
            setRoomTitleText(room.tvRoomTitle, roomVariants.name)
            setRoomAccommodationText(
                room.tvTourSelectable,
                roomVariants.accommodation?.adults,
                roomVariants.accommodation?.child,
            )
            room.skeletonRooms.hideShimmer()
        } else {
            (
                {
                    room.tvRoomTitle.gone()
                    room.tvRoomSelection.gone()
                }
            )()
        }

        binding.roomLayout.addView(room.root, params)
    }

    /**
     * Builds the photo list of one appended room card; tapping a photo downloads all of that
     * room's images before opening the preview.
     */
    private fun setupRoomGalleryWithMoreRooms(
        roomModel: HttpTourModel.HttpRoomsModel?,
        room: PartTourRoomSelectionBinding,
    ) {
        val photoLinks = roomModel?.photoLinks

        room.tvCountPhotoTour.setTextOrGone(photoLinks?.size?.toString())
        if (photoLinks.isNullOrEmpty()) {
            room.rvRoomGallery.gone()
            room.pageIndicator.gone()
        } else {
            // This field holds only the adapter of the most recently built gallery; each call
            // replaces it.
            roomGalleryAdapter =
                PhotoGalleryAdapter(
                    photoLinks.map { PhotoDataModel(it) },
                    requireContext().resources.getDimensionPixelSize(R.dimen.normal_15dp),
                    {
                        // The download runs off the main thread and is tied to the view lifecycle,
                        // so it is cancelled when the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch(dispatchers.default) {
                            // Bitmaps are paired with links by position below, so this list must
                            // keep the order of photoLinks.
                            val bitmapList =
                                presenter.downloadImages(photoLinks)?.map { it.second }
                            // With no downloaded images the preview is not opened and only an
                            // error is shown.
                            if (bitmapList.isNullOrEmpty()) {
                                errorSnackbar(R.string.failed_to_download_images).show()
                            } else {
                                router.navigate(
                                    RootDirections.actionGlobalPhotoPreviewFragment(
                                        photoDataList =
                                            photoLinks.mapIndexed { idx, it ->
                                                PhotoDataModel(link = it, bitmap = bitmapList[idx])
                                            },
                                    ),
                                )
                            }
                        }
                    },
                    RoundedCornersTransformation.CornerType.BOTTOM,
                )

            room.rvRoomGallery.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            room.rvRoomGallery.adapter = roomGalleryAdapter
            room.rvRoomGallery.visible()
            // Snapping and the page indicator are only for two or more photos; a single photo
            // shows the list without an indicator.
            if (photoLinks.size > 1) {
                // A RecyclerView holds one fling listener at a time, so a snap helper is attached
                // only when none is set yet; setting up the same list again keeps the first one.
                if (room.rvRoomGallery.onFlingListener == null) {
                    room.rvRoomGallery.attachSnapHelper(PagerSnapHelper())
                }
                room.pageIndicator.attachTo(room.rvRoomGallery)
                room.pageIndicator.visible()
            } else {
                room.pageIndicator.gone()
            }
        }
    }

    private fun setupRoomGallery(
        roomModel: FullRoomModel?,
        variants: List<FullRoomModel>,
    ) {
        val photos = roomModel?.roomDetails?.photos
        binding.oneRoom.tvCountPhotoTour.setTextOrGone(photos?.size?.toString())
        if (photos.isNullOrEmpty()) {
            binding.oneRoom.rvRoomGallery.gone()
            binding.oneRoom.pageIndicator.gone()
        } else {
            roomGalleryAdapter =
                PhotoGalleryAdapter(
                    photos.map { PhotoDataModel(it) },
                    requireContext().resources.getDimensionPixelSize(R.dimen.normal_15dp),
                    {
                        // Unlike the multi-room gallery, tapping a photo here opens the room
                        // itself and downloads nothing.
                        onRoomPhotoClick(roomModel)
                    },
                    RoundedCornersTransformation.CornerType.BOTTOM,
                )

            binding.oneRoom.rvRoomGallery.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.oneRoom.rvRoomGallery.adapter = roomGalleryAdapter
            binding.oneRoom.rvRoomGallery.visible()
            if (photos.size > 1) {
                if (binding.oneRoom.rvRoomGallery.onFlingListener == null) {
                    binding.oneRoom.rvRoomGallery.attachSnapHelper(PagerSnapHelper())
                }
                binding.oneRoom.pageIndicator.attachTo(binding.oneRoom.rvRoomGallery)
                binding.oneRoom.pageIndicator.visible()
            } else {
                binding.oneRoom.pageIndicator.gone()
            }
        }
    }

}
