/*
 * Opens StoriesActivity for a result: the input data is turned into its launch intent, and the
 * returned intent is read back as one StoriesResult from a single extra.
 */
package kz.dalbera.feature.stories.presentation.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity

class StoriesContract : ActivityResultContract<StoriesContractData, StoriesResult?>() {
    override fun createIntent(context: Context, input: StoriesContractData): Intent {
        return StoriesActivity.getIntent(
            context,
            input.stories,
            input.clickedStoryPosition,
            input.hotelId,
            input.storiesId,
            input.fromWhichCase
        )
    }

    // A missing result is read as a map result, anything that isn't a map as a set result
    override fun parseResult(resultCode: Int, intent: Intent?): StoriesResult? = if (intent != null && resultCode == Activity.RESULT_OK) {
        // Reads the extra as the sealed base only to pick the variant; a stored SetResult fails
        // the map check and is read again as SetResult.
        if (intent.extras?.getParcelable<StoriesResult>("KEY_VIEWING_SET").let { it == null || it is StoriesResult.MapResult }) {
            intent.extras?.getParcelable<StoriesResult.MapResult>("KEY_VIEWING_SET")
        } else {
            intent.extras?.getParcelable<StoriesResult.SetResult>("KEY_VIEWING_SET")
        }
    } else {
        // A non-OK result code or a missing intent gives null, so callers must handle no result.
        null
    }
}
