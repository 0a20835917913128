/*
 * Binds a view model into a one-argument function reference named handleFailure. Code that expects
 * a (Failure) -> Any? can then pass it, and each call is forwarded to that view model's
 * handleFailure.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.core.brander.exception.Failure

internal class HandleFailureFunction(
    owner: TourListingLoadingViewModel
) : FunctionReferenceImpl(
    1,
    owner,
    TourListingLoadingViewModel::class.java,
    "handleFailure",
    "handleFailure(Lkz/dalbera/core/brander/exception/Failure;)V",
    0
), (Failure) -> Any? {
    override fun invoke(p1: Failure) {
        (receiver as TourListingLoadingViewModel).handleFailure(p1)
    }
}
