/*
 * Shows a city's help offices as a snapping horizontal list beside a Google map with one pin per
 * office, keeping the list and the highlighted pin in step. The offices for the city id are
 * requested when the view is created, and two view model streams drive the screen: officesLiveData
 * fills the list adapter and mapItemsLiveData draws the pins. Snapping the list to a card or
 * tapping a pin redraws every pin, with the chosen office enlarged and the camera centred on it.
 * isClickFlag links the two paths, so the scroll started by a pin tap does not redraw the pins a
 * second time when it settles.
 */
package kz.dalbera.presentation.screens.help.map

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kz.dalbera.R
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.failure
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.databinding.FragmentHelpOfficeMapBinding
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.utils.decorators.OffsetItemDecoration
import kz.dalbera.utils.tools.BitmapTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.SnapOnScrollListener
import kz.dalbera.view.listeners.attachSnapHelperWithListener
import kz.dalbera.view.listeners.scrollToViewPosition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpOfficeMapFragment : BaseAppFragment<FragmentHelpOfficeMapBinding>(FragmentHelpOfficeMapBinding::inflate), OnMapReadyCallback,
        SnapOnScrollListener.OnSnapPositionChangeListener, GoogleMap.OnMarkerClickListener {

        companion object {
            private const val MAP_ZOOM = 15f
            // Latitude shift applied to a marker that would overlap an existing one
            private const val MARKER_HARD_MOVE = 0.0001f
        }

    private val viewModel: HelpOfficeMapViewModel by viewModel()
    private val statisticsTool: StatisticsTool by inject()
    private var map: GoogleMap? = null
    /**
     * Positions already placed in the current drawing pass, used to spot exact coordinate
     * collisions; each pass clears it before drawing.
     */
    private val markerList: MutableList<LatLng> = mutableListOf()
    /**
     * Set by a marker tap that scrolls the list, so the snap callback fired when that scroll
     * settles skips its redraw; every snap callback clears it.
     */
    private var isClickFlag = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            failure(failure, ::handleFailure)
            observe(officesLiveData, ::onDataReady)
            observe(mapItemsLiveData, ::handleMapUpdate)
        }
        // A missing city_id argument falls back to 0.
        viewModel.getOffices(arguments?.getInt("city_id") ?: 0)
        binding.partMapHelpOffice.rvOfficeMap.apply {
            // Five placeholder cards stand in until onDataReady swaps in the real adapter.
            adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.OFFICE_MAP_ITEM, 5)
            setHasFixedSize(true)
            addItemDecoration(OffsetItemDecoration(context))
            itemAnimator = null
        }
        (childFragmentManager.findFragmentById(R.id.mapHelpOffice) as SupportMapFragment).getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        statisticsTool.screenViewEvent("Help - Map", "HelpOfficeMapFragment")
    }

    private fun onDataReady(dataModel: HelpDataModel?) {
        dataModel ?: return
        val adapter = OfficesAdapter(dataModel.helpOffices, dataModel.workingSchedule, dataModel.helpContacts.city ?: "")
        adapter.openMapAction = ::openMap
        (requireActivity() as HelpOfficeMapActivity).changeTitle(dataModel.helpContacts.cityIn)
        binding.partMapHelpOffice.rvOfficeMap.apply {
            this.adapter = adapter
            // The listener is told the position only once scrolling has come to rest, not on every
            // frame.
            attachSnapHelperWithListener(PagerSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this@HelpOfficeMapFragment)
        }
        // A map that was ready before the offices had no items to mark yet, so its setup runs again now.
        if (viewModel.mapItemsLiveData.value == null) map?.let(::onMapReady)
    }

    private fun handleMapUpdate(markerList: List<HelpOfficeMapViewModel.MapOfficeItem>?) {
        this.markerList.clear()
        markerList?.forEach {
            createMarker(it)
        }
        // The camera moves only for the first item flagged active that has both coordinates;
        // otherwise it stays where it is.
        val active = markerList?.firstOrNull { it.isActive }?.officeModel
        val activeLatitude = active?.latitude
        val activeLongitude = active?.longitude
        if (activeLatitude != null && activeLongitude != null) map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(activeLatitude, activeLongitude), MAP_ZOOM)
        )
    }

    private fun openMap(latitude: Double?, longitude: Double?, placeName: String) {
        if (latitude == null && longitude == null) return
        // Builds a geo URI with the place name as the query and hands it to whatever app handles
        // ACTION_VIEW.
        val gmmIntentUri = "geo:$latitude,$longitude?q=$placeName".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }

    private fun createMarker(mapItem: HelpOfficeMapViewModel.MapOfficeItem) {
        mapItem.officeModel.run {
            if (latitude != null && longitude != null) {
                // Example: three offices at (43.2, 76.9) are placed at 43.2, 43.2001 and 43.2002,
                // because the loop checks again after every shift.
                var latLng = LatLng(latitude!!, longitude!!)
                // Only an exact coordinate match counts as overlap. Each shift moves the marker
                // 0.0001 degrees north, about 11 m.
                while (markerList.any { (it.longitude == latLng.longitude && it.latitude == latLng.latitude) }) {
                    latLng = LatLng(latLng.latitude + MARKER_HARD_MOVE, latLng.longitude)
                }
                // With no drawable, no pin is drawn, but its position is still recorded below.
                getMarkerIcon(mapItem.isActive)?.let { markerIcon ->
                    map?.addMarker(
                        MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.fromBitmap(markerIcon)
                        ).zIndex(if (mapItem.isActive) 1.0f else 0.9f)
                    )?.tag = mapItem
                }
                markerList.add(latLng)
            }
        }
    }

    private fun getMarkerIcon(isActive: Boolean): Bitmap? {
        // Both states use the same drawable and differ only in size: 25dp/30dp when inactive and
        // 40dp/50dp when active.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_help_office_pin_selected)

        val activeMetric = if (!isActive) Pair(resources.getDimension(R.dimen.normal_25dp), resources.getDimension(R.dimen.normal_30dp))
        else Pair(resources.getDimension(R.dimen.normal_40dp), resources.getDimension(R.dimen.normal_50dp))

        return drawable?.let {
            BitmapTool.Builder.create(it)
                .setBounds(activeMetric.first, activeMetric.second)
                .build()
        }
    }



    /**
     * May also be called from onDataReady, so this setup has to tolerate running twice on the same
     * map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.uiSettings?.isMapToolbarEnabled = false
        map?.setOnMarkerClickListener(this)
        // A missing "position" key gives 0, so the first office is selected and the list is
        // scrolled to it.
        arguments?.let {
            val position = it.getInt("position")
            viewModel.updateMap(position)
            binding.partMapHelpOffice.rvOfficeMap.scrollToViewPosition(position)
        }
    }

    private fun updateMarkers(list: List<HelpOfficeMapViewModel.MapOfficeItem>, selectedPos: Int) {
        // Clears every pin and rebuilds them all, rather than restyling only the old and new
        // selection.
        map?.clear()
        markerList.clear()
        list.forEachIndexed { idx, it ->
            val current = idx == selectedPos
            if (current) {
                val office = it.officeModel
                val officeLatitude = office.latitude
                val officeLongitude = office.longitude
                if (officeLatitude != null && officeLongitude != null) map?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(officeLatitude, officeLongitude), MAP_ZOOM)
                )
            }
            // Changes the item objects held in mapItemsLiveData in place, so later reads of its
            // value see the new selection without a new emission.
            it.isActive = current
            createMarker(it)
        }
    }

    override fun onSnapPositionChange(position: Int) {
        // Example: tapping the pin at index 3 sets the flag, redraws and scrolls the list; when
        // the scroll settles, this is called with 3, skips the redraw and clears the flag.
        if (!isClickFlag) viewModel.mapItemsLiveData.value?.let { updateMarkers(it, position) }
        isClickFlag = false
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true in every path consumes the tap, so the map's default marker behaviour,
        // such as the info window and camera move, does not run.
        val mapData = viewModel.mapItemsLiveData.value ?: return true
        // A marker may have been shifted by MARKER_HARD_MOVE to avoid overlapping, so the office
        // is found through the item stored in the marker's tag
        val index = mapData.indexOfFirst {
            it === marker.tag
        }
        if (index < 0) return true
        // The flag is set only when the tapped pin is not at index 0 and is not already active.
        if (index > 0 && !mapData[index].isActive) isClickFlag = true
        // The value was checked as non-null at the start of this call.
        updateMarkers(viewModel.mapItemsLiveData.value!!, index)
        binding.partMapHelpOffice.rvOfficeMap.smoothScrollToPosition(index)
        return true
    }
}
