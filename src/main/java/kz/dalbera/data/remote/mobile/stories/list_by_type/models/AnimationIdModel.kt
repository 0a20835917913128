/*
 * Parcelable animation id and state; both are needed for a story to count as hot.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AnimationIdModel(
    val id: Int?,
    val state: String?
) : Parcelable
