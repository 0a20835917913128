/*
 * Shows one hotel on a Google map and lets the user open the Google Maps app to build a route to
 * it. The hotel is read from the fragment arguments under "key_hotel_model". When the map finishes
 * loading, onMapReady stores it and places a marker and the camera on the hotel. The route button
 * asks the view model to check the network. If the device is online, networkStateLiveData fires
 * and an external map intent is launched. If it is offline, the failure goes to the
 * connection-error dialog, whose retry repeats the same check.
 */
package kz.dalbera.presentation.screens.map.hotel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.observe
import kz.dalbera.databinding.FragmentHotelMapBinding
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.utils.tools.toBitmap
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotelMapFragment : BaseAppFragment<FragmentHotelMapBinding>(FragmentHotelMapBinding::inflate),
    OnMapReadyCallback {

    companion object {

        /**
         * Уровень приближения камеры
         */
        private const val MAP_ZOOM = 16f

        /**
         * The bundle is stored as is; a null bundle leaves the arguments empty, so hotelResponse
         * becomes null and no marker is drawn.
         */
        fun newInstance(bundle: Bundle?) = HotelMapFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Экземпляр карты.
     */
    private var map: GoogleMap? = null

    /**
     * Вью модель фрагмента.
     */
    private val viewModel: HotelMapViewModel by viewModel()

    /**
     * Аналитика.
     */
    private val statisticsTool: StatisticsTool by inject()

    /**
     * Объект с информацией об отеле.
     */
    private val hotelResponse: HotelModel? by lazy {
        // The hotel is read once, on first access, and is null if the arguments or the key are
        // missing.
        arguments?.getParcelable("key_hotel_model")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //подписка на ошибку
        observe(viewModel.failure, ::handleFailure)
        //подписка на изменение состояния сети
        observe(viewModel.networkStateLiveData) {
            // Every emission opens the external map whatever its value, so each successful network
            // check launches it once.
            handleNetworkConnect()
        }
        //установка колбека инициализации
        (childFragmentManager.findFragmentById(R.id.mapTours) as SupportMapFragment).getMapAsync(
            this
        )
        //ините тулбара
        binding.tbHotelMap.title = hotelResponse?.name
        binding.tbHotelMap.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        //инитит кнока построения маршрута
        binding.btnHotelMap.onSingleClick {
            // The route only opens after the connectivity check succeeds, not directly from the
            // click.
            viewModel.checkNetworkState()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Ошибка соединения.
     */
    override fun onConnectionError(errorModel: ErrorModel) {
        // The retry repeats the check; on success handleNetworkConnect hides this dialog.
        showDialog(errorModel) {
            viewModel.checkNetworkState()
        }
    }

    /**
     * Вызывается при подключении к сети.
     */
    private fun handleNetworkConnect() {
        // Hides any error dialog left over from an earlier failed check before leaving the screen.
        hideDialog()
        //открывает Гугл Мапы для постойки маршрута
        val lat = hotelResponse?.latitude
        val long = hotelResponse?.longitude
        val label = hotelResponse?.name
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals, so
        // latitude 43.25, longitude 76.95 and the name Hotel give
        // "geo:43.250000,76.950000,?q=43.250000,76.950000(Hotel)".
        val uriString = String.format(Locale.ENGLISH, "geo:%f,%f,?q=%f,%f(%s)", lat, long, lat, long, label)
        val uri = Uri.parse(uriString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = "com.google.android.apps.maps"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * Создание маркера отеля на карте
     */
    private fun createMarker(response: HotelModel) {
        // Without both coordinates the hotel cannot be placed, so a server error is shown and the
        // route button is hidden.
        if (response.latitude == null || response.longitude == null) {
            handleFailure(Failure.ServerError)
            binding.btnHotelMap.gone()
            return
        }
        val latLng = LatLng(response.latitude!!, response.longitude!!)
        // If the drawable cannot be turned into a bitmap, the marker is skipped but the camera
        // still moves to the hotel.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker).toBitmap()?.let {
            val markerIcon = BitmapDescriptorFactory.fromBitmap(it)
            map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon)
            )
        }
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
        // Returning true consumes the click, so the map's default marker handling does not run and
        // the camera just recentres on the hotel.
        map?.setOnMarkerClickListener { marker ->
            //перемещаю камеру
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
            true
        }
    }

    /**
     * Колбек инициализации карты.
     */
    override fun onMapReady(map: GoogleMap) {
        // The field must be set before createMarker, because that method draws through it.
        this.map = map
        // Hides the map toolbar that appears over a selected marker.
        map.uiSettings.isMapToolbarEnabled = false
        hotelResponse?.let {
            createMarker(it)
        }
    }
}
