/*
 * Parcelable airline entry mirroring the response, with every field nullable as received.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AirlinesModel(
    val code: String?,
    val name: String?,
    val hasIcon: Boolean?
) : Parcelable
