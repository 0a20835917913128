/*
 * Hosts a single HotelInfoFragment for one hotel and offers companion helpers that pack a hotel
 * id, alias, tour data or search params into intent extras. On creation it takes the hotel from
 * routing data given to the view model, else from the integer id extra, else from the alias extra,
 * asks the view model to load it, and in each of those cases stops the hotel search service.
 * Unless the intent reports a finished search, it listens to that service's local broadcasts to
 * record completion or pass errors to the view model. Successful results from launched activities
 * are re-published through a state flow.
 */
package kz.dalbera.feature.hotel_info.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.dalbera.R
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.coordinator.routing_cache.IRoutingDataHandler
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.extention.isNotNullOrPositive
import kz.dalbera.data.common.routing_data.HotelInfoRoutingData
import kz.dalbera.databinding.ActivityWithFragmentBinding
import kz.dalbera.feature.hotel_info.presentation.fragment.HotelInfoFragment
import kz.dalbera.feature.hotel_info.presentation.router.HotelInfoRouter
import kz.dalbera.feature.hotel_info.presentation.viewmodel.HotelInfoViewModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.service.hotel_loading.HotelSearchService
import kz.dalbera.service.hotel_loading.LoadingReceiver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HotelInfoActivity : BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate), IRoutingDataHandler {

    companion object {

        const val REQUEST_CODE = 343
        const val KEY_HTTP_HOTEL_ID = "http_hotel_id"
        const val KEY_HTTP_HOTEL_RATING = "http_hotel_rating"
        const val KEY_HTTP_HOTEL_REVIEWS_COUNT = "http_hotel_reviews_count"
        const val KEY_HTTP_HOTEL_BOOKING_REVIEWS_COUNT = "http_hotel_booking_reviews_count"
        const val KEY_HTTP_HOTEL_STARS = "http_hotel_stars"
        const val KEY_HTTP_HOTEL_REGION = "http_hotel_region"
        const val KEY_HTTP_HOTEL_PHOTO_LIST = "http_hotel_photo_list"
        const val KEY_HTTP_HOTEL_FILTER_PARAMS = "http_hotel_filter_params"
        const val KEY_HTTP_HOTEL_SEARCH_PARAMS = "http_hotel_search_params"
        const val KEY_HTTP_HOTEL_FROM_MAP_SEARCH_ID = "KEY_HTTP_HOTEL_FROM_MAP_SEARCH_ID"
        const val KEY_IS_HTTP_DATA = "is_http_data"
        const val HOTEL_BASE_LOCATION_DATA = "hotel_location"
        const val HOTEL_DATA_VALUE = "hotel_data"

        /**
         * Launches the screen in its own task so it can be started from a non-activity context;
         * search params are added only when non-null.
         */
        fun openNewTask(
            activity: Context,
            hotelId: Int,
            params: TourSearchParamsModel? = null,
            isByDeepLink: Boolean,
            isOrderHotelFlow: Boolean,
        ) {
            val intent = Intent(activity, HotelInfoActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // ORs in NEW_TASK so the REORDER_TO_FRONT flag set on the line above is kept
                // rather than overwritten.
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("KEY_HOTEL_ID_INT", hotelId)
                putExtra("KEY_IS_BY_DEEP_LINK", isByDeepLink)
                params?.let { putExtra("key_tour_search_params", it) }
                putExtra("KEY_ORDER_HOTEL_FLOW", isOrderHotelFlow)
            }
            activity.startActivity(intent)
        }

        /**
         * Minimal launch carrying only the id; REORDER_TO_FRONT brings an existing instance of
         * this activity forward instead of stacking a new one.
         */
        fun open(activity: Context, hotelId: Int) {
            val intent = Intent(activity, HotelInfoActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra("KEY_HOTEL_ID_INT", hotelId)
            }
            activity.startActivity(intent)
        }

        fun openPreview(
            activity: Context,
            hotelId: Int ? = null,
            hotelAlias: String ? = null,
            isCombined: Boolean,
            hotelName: String? = null,
            tourId: String? = null,
            tourHash: String? = null,
            bundle: Bundle = bundleOf(),

        ) {
            // Encodes the combined choice as 1 and everything else as 2 under the combined-type
            // extra.
            val combined = if (isCombined) {
                1
            } else 2
            val intent = Intent(activity, HotelInfoActivity::class.java).apply {
                when {
                    // The id extra is written only when isNotNullOrPositive accepts it, so
                    // onCreate may fall back to the alias extra.
                    hotelId.isNotNullOrPositive() -> putExtra("KEY_HOTEL_ID_INT", hotelId)
                }
                if (!hotelAlias.isNullOrBlank()) {
                    putExtra("key_hotel_alias", hotelAlias)
                }
                putExtra("key_hotel_name", hotelName)
                putExtra("from_tour_flag", true)
                putExtra("key_combined_type", combined)
                putExtra("KEY_TOUR_ID_INT", tourId)
                putExtra("key_tour_hash", tourHash)
                // Added last, so any key in the caller's bundle replaces the same key set above.
                putExtras(bundle)
            }
            activity.startActivity(intent)
        }

    }

    /**
     * The value getAndRemoveRoutingData returns for the launch extras becomes the view model's
     * construction parameter; the lazy delegate first runs in onCreate.
     */
    private val viewModel: HotelInfoViewModel by viewModel { parametersOf(getAndRemoveRoutingData(intent.extras)) }
    private val loadingReceiver: LoadingReceiver by inject()
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * Holds the latest successful request code and result intent, and stays null until one
     * arrives.
     */
    private val _activityResultState =
        MutableStateFlow<Pair<Int, Intent?>?>(null)
    val activityResultState: StateFlow<Pair<Int, Intent?>?> = _activityResultState.asStateFlow()

    override fun fragment(): BaseAppFragment<*> {
        // The fragment gets the activity's full extras as arguments, so it reads the same keys.
        return HotelInfoFragment().also { it.arguments = intent.extras }
    }

    private val router: HotelInfoRouter by inject()
    private val TAG = javaClass.simpleName

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logUnlimited("---HotelInfoActivity->onActivityResult->resultCode=" + resultCode)
        // Only RESULT_OK results are forwarded; cancelled or other results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch(dispatchers.default) {
                _activityResultState.emit(Pair(requestCode, data))
            }
        }
    }

    override fun getContainerID() = R.id.baseFragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router learns the container id before any navigation runs.
        router.setContainerId(binding.baseFragmentContainer.id)
        when (val routingData = viewModel.routingData) {
            is HotelInfoRoutingData -> {
                viewModel.hotelId = routingData.hotelId.toInt()
                viewModel.isHotTours = routingData.isHotSearch
                // Search params are prepared only outside the order-hotel flow.
                viewModel.requestFromDeepLink(
                    hotelAlias = null,
                    hotelID = routingData.hotelId.toInt(),
                    isPrepareSearchParams = !routingData.isOrderHotelFlow,
                )
                stopService()
            }

            else -> {
                // The default of 0 plus the positivity check turn a missing or non-positive id
                // into null, so for example an extra of 0 moves on to the alias lookup.
                val hotelId = intent.getIntExtra("KEY_HOTEL_ID_INT", 0).takeIf { it > 0 }
                if (hotelId != null) {
                    viewModel.hotelId = hotelId
                    viewModel.requestFromDeepLink(null, hotelId, isPrepareSearchParams = false)
                    stopService()
                } else {
                    val hotelAlias = intent.getStringExtra("key_hotel_alias")
                    when {
                        // With neither id nor alias, no request is made and the service is not
                        // stopped.
                        hotelAlias != null -> {
                            viewModel.hotelAlias = hotelAlias
                            viewModel.requestFromDeepLink(hotelAlias, 0, isPrepareSearchParams = false)
                            stopService()
                        }
                    }
                }
            }
        }
        // A missing extra reads as 0, which is not 200, so the receiver gets registered.
        viewModel.lastLoadingState = intent.getIntExtra("key_last_search_state", 0)
        // 200 marks a finished hotel search
        if (viewModel.lastLoadingState != 200) {

            localBroadcastManager.registerReceiver(loadingReceiver, IntentFilter("kz.dalbera.service.hotel_loading.HotelSearchService"))
            // After completion the receiver unregisters itself, so later broadcasts from the
            // service are no longer handled here.
            loadingReceiver.onFinishStateV3 = {
                Timber.tag("SERVICE_WORK").v("$TAG - onFinishState")
                viewModel.lastLoadingState = 200
                localBroadcastManager.unregisterReceiver(loadingReceiver)
            }
            // Errors from the service go straight into the view model's failure value for the UI
            // to observe.
            loadingReceiver.onErrorState = {
                Timber.tag("SERVICE_WORK").v("$TAG - onErrorState")
                viewModel.failure.value = it
            }
        }

    }

    override fun onDestroy() {
        // Runs whether or not the finish callback already unregistered the receiver.
        localBroadcastManager.unregisterReceiver(loadingReceiver)
        super.onDestroy()
    }

    /**
     * Sends a stop for HotelSearchService with the service_command extra set to -1, then
     * unregisters the loading receiver; onCreate calls this before the registration step, which
     * registers the receiver again when the search is unfinished.
     */
    private fun stopService(){
        val cancelIntent = Intent(this, HotelSearchService::class.java)
        cancelIntent.putExtra("service_command", -1)
        stopService(cancelIntent)
        localBroadcastManager.unregisterReceiver(loadingReceiver)
    }
}
