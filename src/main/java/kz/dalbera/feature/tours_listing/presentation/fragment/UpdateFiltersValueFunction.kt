/*
 * Bound reference that passes a nullable Boolean to updateFiltersValue on the stored
 * TourListingFragment, returning Unit.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single Boolean parameter.
 */
private class UpdateFiltersValueFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(1, fragment, TourListingFragment::class.java, "updateFiltersValue", "updateFiltersValue(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Any?> {
    override fun invoke(p1: Boolean?) =
        (receiver as TourListingFragment).updateFiltersValue(p1)
}
