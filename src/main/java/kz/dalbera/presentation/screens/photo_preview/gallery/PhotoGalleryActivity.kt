/*
 * Hosts the photo gallery screen by giving the base activity a PhotoGalleryFragment, built from
 * all of this activity's intent extras, and the flContainerGallery container id. getIntent packs
 * the hotel, photo, story and viewing-set extras under the KEY_ constants. PhotoGalleryContract
 * reuses KEY_VIEWING_SET to read the viewed ids back from the result intent.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import android.content.Context
import android.content.Intent
import java.io.Serializable
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.ActivityPhotoGallaryBinding
import kz.dalbera.presentation.model.photo.PhotoDataModel

class PhotoGalleryActivity :
    BaseAppActivityWithFragments<ActivityPhotoGallaryBinding>(ActivityPhotoGallaryBinding::inflate) {

    override fun fragment() = PhotoGalleryFragment.newInstance(intent.extras)

    override fun getContainerID() = R.id.flContainerGallery

    companion object {
        const val KEY_HOTEL_ID = "KEY_HOTEL_ID"
        const val KEY_HOTEL_NAME = "KEY_HOTEL_NAME"
        const val KEY_PHOTO_LIST = "KEY_PHOTO_LIST"
        const val KEY_STORIES = "KEY_STORIES"
        const val KEY_VIEWING_SET = "KEY_VIEWING_SET"

        fun getIntent(
            context: Context,
            stories: List<HotelStoryModel>? = null,
            showingSet: Set<Int>? = null,
            hotelName: String,
            photoList: ArrayList<PhotoDataModel>,
            hotelId: Int? = null
        ): Intent {
            val intent = Intent(context, PhotoGalleryActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_PHOTO_LIST, photoList)
            intent.putExtra(KEY_HOTEL_NAME, hotelName)
            // The cast selects the Serializable putExtra overload, so a null hotelId is stored as
            // a null extra rather than being left out.
            intent.putExtra(KEY_HOTEL_ID, hotelId as Serializable?)
            // Stories and the viewing set are added only when non-null, so readers must treat
            // KEY_STORIES and KEY_VIEWING_SET as possibly absent.
            stories?.let {
                intent.putParcelableArrayListExtra(KEY_STORIES, it.toArrayList())
            }
            showingSet?.let {
                // Intent only accepts integer lists, so the set is copied into an ArrayList in the
                // set's iteration order; for example, {3, 1} becomes [3, 1].
                val arrayOfShowingIds = ArrayList<Int>()
                arrayOfShowingIds.addAll(it)
                intent.putIntegerArrayListExtra(KEY_VIEWING_SET, arrayOfShowingIds)
            }
            return intent
        }
    }
}
