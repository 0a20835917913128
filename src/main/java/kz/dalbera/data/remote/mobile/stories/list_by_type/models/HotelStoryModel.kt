package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The mapper never leaves animation null, so its presence alone would make every story hot.
 */
@Parcelize
data class HotelStoryModel(
    val clips: List<StoryClipInfoModel>,
    val id: Int,
    val name: String?,
    val previewUrl: String?
) : Parcelable {

    // A story is hot when any clip has an animation with both an id and a state
    fun isHotStory(): Boolean = this.clips.any { it.overlay?.overlayData?.animation?.id != null && it.overlay?.overlayData?.animation?.state != null }
}
