/*
 * Holds the inputs for the photo gallery: a required hotel name and photo list, plus optional
 * stories, an integer set and a hotel id.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.presentation.model.photo.PhotoDataModel

/**
 * Generated equals and hashCode read the mutable photoList, so changing that list in place changes
 * them.
 */
data class PhotoGalleryContractData(
  val stories: List<HotelStoryModel>? = null,
  val showingSet: Set<Int>? = null,
  val hotelName: String,
  val photoList: ArrayList<PhotoDataModel>,
  val hotelId: Int? = null,
)
