/*
 * Review option pairing an id with drawable and string resource IDs.
 */
package kz.dalbera.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VacationReviewModel(
    val id: Int,
    @DrawableRes
    val drawable: Int,
    @StringRes
    val description: Int
)
