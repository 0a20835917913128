/*
 * Forwards a nullable Boolean to handleResearchAction on the bound TourListingFragment, which
 * FunctionReferenceImpl keeps as receiver.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor takes a boxed java.lang.Boolean, so null passes through.
 */
private class HandleResearchActionFunction(fragment: TourListingFragment) :
    FunctionReferenceImpl(1, fragment, TourListingFragment::class.java, "handleResearchAction", "handleResearchAction(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Any?> {
    override fun invoke(p1: Boolean?) =
        (receiver as TourListingFragment).handleResearchAction(p1)
}
