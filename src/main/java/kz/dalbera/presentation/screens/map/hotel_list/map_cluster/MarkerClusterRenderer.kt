/*
 * Draws hotel price markers on a Google map with the clustering library. It renders groups as a
 * cluster icon only under the rule in shouldRenderAsCluster. For a single item,
 * onBeforeClusterItemRendered calls getMarkerIcon, which formats the price in the item's currency
 * and draws it through BitmapTool onto a sized, shadowed drawable. The item's isActive flag picks
 * that drawable, the text colour and the z-index.
 */
package kz.dalbera.presentation.screens.map.hotel_list.map_cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import java.io.ByteArrayOutputStream

import kz.dalbera.R
import kz.dalbera.common.util.NumericTool
import kz.dalbera.utils.tools.BitmapTool

class MarkerClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap,
    clusterManager: ClusterManager<MarkerClusterItem>
) : DefaultClusterRenderer<MarkerClusterItem>(context, googleMap, clusterManager) {

    private val resources = context.resources

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerClusterItem>): Boolean {
        // Cluster two or more items unless the map is already at its maximum zoom
        return cluster.size >= 2 && googleMap.cameraPosition.zoom < googleMap.maxZoomLevel
    }

    /**
     * Returns null when the drawable resource cannot be loaded; otherwise returns a bitmap sized
     * by the marker_width and marker_height dimensions.
     */
    private fun getMarkerIcon(markerClusterWrapped: MarkerClusterItem): Bitmap? {

        // Inactive items get the inactive drawable with primary-coloured text, and active ones get
        // the active drawable with white text.
        val yellowMarker = ContextCompat.getDrawable(

            context,
            if (!markerClusterWrapped.isActive) R.drawable.ic_map_price_marker_inactive else R.drawable.ic_map_price_marker_active

        )

        return yellowMarker?.let { it_drawable ->

            val priceLabel = context.getString(
                R.string.from_label_one_template,
                NumericTool
                    .getPriceFormat(
                        context,
                        markerClusterWrapped.currency
                    )
                    .format(markerClusterWrapped.price)
            )

            BitmapTool.Builder.create(it_drawable)
                .setBounds(
                    resources.getDimension(R.dimen.marker_width),
                    resources.getDimension(R.dimen.marker_height)
                )
                .setShadow(Color.GRAY)
                .setText(
                    priceLabel,
                    ContextCompat.getColor(
                        context,
                        if (!markerClusterWrapped.isActive) R.color.colorPrimary else R.color.white_color
                    ),
                    resources.getDimension(R.dimen.normal_12sp),
                    ResourcesCompat.getFont(context, R.font.font_semi_bold)
                )
                .build(false)
                .also { bmp ->
                    ByteArrayOutputStream().use {
                        bmp.compress(Bitmap.CompressFormat.PNG, 5, it)
                    }
                }
        }
    }

    override fun onBeforeClusterItemRendered(
        markerClusterItem: MarkerClusterItem,
        markerOptions: MarkerOptions
    ) {
        // Position comes from the item's getPosition, so additionCoordinates wins when it is set.
        markerOptions
            .position(markerClusterItem.position)
            .title("")
            .snippet("")
            .icon(
                getMarkerIcon(markerClusterItem)?.let(BitmapDescriptorFactory::fromBitmap)
            )
            .zIndex(if (markerClusterItem.isActive) 1f else 0.9f)
    }

}
