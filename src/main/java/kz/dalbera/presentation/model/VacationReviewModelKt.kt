/*
 * Defines the fixed list of three vacation review choices, all unselected, with ids 0 to 2
 * matching bad, good and best resources; JvmName sets the Java class name to
 * VacationReviewModelKt.
 */
@file:JvmName("VacationReviewModelKt")

package kz.dalbera.presentation.model

import kz.dalbera.R

/**
 * This is one shared instance, and isSelected is read-only, so changing a selection needs copies.
 */
val generatedListVacation = listOf(
    SelectedVacationReviewModel(
        data = VacationReviewModel(
            id = 0,
            drawable = R.drawable.icon_review_vacation_bad,
            description = R.string.vacation_bad
        )
    ),
    SelectedVacationReviewModel(
        data = VacationReviewModel(
            id = 1,
            drawable = R.drawable.icon_review_vacation_good,
            description = R.string.vacation_good
        )
    ),
    SelectedVacationReviewModel(
        data = VacationReviewModel(
            id = 2,
            drawable = R.drawable.icon_review_vacation_best,
            description = R.string.vacation_best
        )
    )
)
