/*
 * Holds one priced map marker for the clustering library, with no title or snippet.
 */
package kz.dalbera.presentation.screens.map.hotel_list.map_cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MarkerClusterItem(
    val price: Double,
    val currency: String,
    val coordinates: LatLng,
    var additionCoordinates: LatLng? = null,
    val markerPos: Int,
    var isActive: Boolean,
) : ClusterItem {

    override fun getPosition(): LatLng {
        // additionCoordinates, when set, overrides coordinates; setting it back to null restores
        // the original point.
        return additionCoordinates ?: coordinates
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    override fun getZIndex(): Float {
        return 1f
    }

}
