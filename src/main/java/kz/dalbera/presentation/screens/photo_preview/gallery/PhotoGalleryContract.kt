/*
 * Launches PhotoGalleryActivity from a PhotoGalleryContractData through its getIntent builder, and
 * turns the returned intent into the integer set stored under KEY_VIEWING_SET.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PhotoGalleryContract : ActivityResultContract<PhotoGalleryContractData, Set<Int>?>() {
    override fun createIntent(context: Context, input: PhotoGalleryContractData) =
        PhotoGalleryActivity.getIntent(
            context,
            input.stories,
            input.showingSet,
            input.hotelName,
            input.photoList,
            input.hotelId
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Set<Int>? {
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            // A cancelled result or a missing intent gives null. An OK result without the list
            // gives an empty set, and duplicates collapse, so [2, 2, 5] becomes {2, 5}.
            intent.extras?.getIntegerArrayList(PhotoGalleryActivity.KEY_VIEWING_SET).orEmpty().toSet()
        } else {
            null
        }
    }
}
