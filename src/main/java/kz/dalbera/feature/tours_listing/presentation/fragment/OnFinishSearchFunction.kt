/*
 * Bound reference that forwards a nullable Boolean to onFinishSearch on the stored
 * TourListingFragment; the call returns Unit.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

private class OnFinishSearchFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(1, fragment, TourListingFragment::class.java, "onFinishSearch", "onFinishSearch(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Any?> {
    override fun invoke(p1: Boolean?) =
        (receiver as TourListingFragment).onFinishSearch(p1)
}
