package kz.dalbera.presentation.screens.tour_order.tour_details

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dalbera.R
import kz.dalbera.presentation.model.photo.PhotoDataModel

/**
 * Directions of the global actions of the tour order graph (tour_order_nav, id root), in the form
 * the Safe Args plugin writes them.
 */
class RootDirections private constructor() {
    private data class ActionGlobalPhotoPreviewFragment(
        val photoDataList: Array<PhotoDataModel>?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_photoPreviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("photoDataList", photoDataList)
                return result
            }
    }

    companion object {
        /**
         * Opens the photo preview with the photos; the graph's argument is a PhotoDataModel array.
         */
        fun actionGlobalPhotoPreviewFragment(photoDataList: List<PhotoDataModel>?): NavDirections =
            ActionGlobalPhotoPreviewFragment(photoDataList?.toTypedArray())
    }
}
