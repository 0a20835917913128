/*
 * Bound reference to TourListAdapter.updateHunterState; unlike the fragment references, its
 * receiver is the adapter, taking a nullable Int and a String.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter

private class HunterRemoveAdapterFunction(adapter: TourListAdapter) :
    FunctionReferenceImpl(2, adapter, TourListAdapter::class.java, "updateHunterState", "updateHunterState(Ljava/lang/Integer;Ljava/lang/String;)V", 0),
    Function2<Int?, String, Any?> {
    /**
     * A null p1 reaches updateHunterState as a null Integer.
     */
    override fun invoke(p1: Int?, p2: String) =
        (receiver as TourListAdapter).updateHunterState(p1, p2)
}
