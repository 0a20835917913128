/*
 * Bundles a tour reservation outcome: payment form and redirect URLs, an error flag and message,
 * and a package id.
 */
package kz.dalbera.presentation.model.tour

data class ReserveTourModel(
    val paymentFormUrl: String?,
    val hasError: Boolean,
    val errorMessage: String?,
    val tourPackageId: Int?,
    val redirectUrl: String?
)
