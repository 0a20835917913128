/*
 * Holds the texts for a tour payment offer: a title, a description, and button labels and hints
 * for full and regular payment, including bonus variants, plus an optional reason why bonuses
 * cannot apply.
 */
package kz.dalbera.data.network.model.tour_package

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TourPaymentResponse(
    val title: String,
    val description: String,
    val fullPaymentButton: String,
    val fullPaymentHint: String,
    val paymentButton: String,
    val paymentHint: String,
    val fullPaymentButtonWithBonuses: String,
    val paymentButtonWithBonuses: String,
    val notAvailableApplyBonusesReason: String?
) : Parcelable
