/*
 * Hosts a SuggestionFragment and, while a hotel search is still running, listens for the search
 * service's local broadcasts through an injected LoadingReceiver. The last loading state lives in
 * the view model, so it survives recreation. It is seeded from the intent only on first creation.
 * A finish broadcast marks the state finished and unregisters the receiver, while an error
 * broadcast is forwarded to the view model's failure value.
 */
package kz.dalbera.presentation.screens.suggestion

import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityWithFragmentBinding
import kz.dalbera.service.hotel_loading.LoadingReceiver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SuggestionActivity :
    BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate) {
    private val TAG = this.javaClass.simpleName
    override fun fragment(): BaseAppFragment<*> {
        val fragment = SuggestionFragment()
        // The fragment gets every extra the activity was started with as its arguments.
        fragment.arguments = intent.extras
        return fragment
    }

    private val viewModel: SuggestionViewModel by viewModel()
    private val loadingReceiver: LoadingReceiver by inject()
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    override fun getContainerID() = R.id.baseFragmentContainer

    companion object {
        const val REQUEST_CODE = 5505
        const val KEY_SEARCH_TYPE = "search_type"
        const val KEY_SELECTED_HOTELS = "SELECTED_HOTELS_IDS"
        const val KEY_IS_FROM_HOTELS_LIST = "KEY_IS_FROM_HOTELS_LIST"
        const val FROM_CITY_ID_PARAM = "fromCityId"
        const val FOR_COUNTRY_ID_PARAM = "countryId"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the intent only on first creation, because after recreation the view model may
        // already hold FINISH_STATE set by the receiver; a missing extra gives 0.
        if (savedInstanceState == null)
            viewModel.lastLoadingState = intent.getIntExtra("key_last_search_state", 0)
        // Register only for a search in progress: 0 means no state was passed, and FINISH_STATE
        // means the search is already done.
        if (viewModel.lastLoadingState != Const.SearchState.FINISH_STATE && viewModel.lastLoadingState != 0)
            with(localBroadcastManager) {
                val filter = IntentFilter("kz.dalbera.service.hotel_loading.HotelSearchService")
                registerReceiver(loadingReceiver, filter)
                // Storing FINISH_STATE keeps a later recreation from registering again.
                loadingReceiver.onFinishStateV3 = {
                    Timber.tag("SERVICE_WORK").v("$TAG - onFinishState")
                    viewModel.lastLoadingState = Const.SearchState.FINISH_STATE
                    unregisterReceiver(loadingReceiver)
                }
                loadingReceiver.onErrorState = {
                    Timber.tag("SERVICE_WORK").v("$TAG - onErrorState")
                    viewModel.failure.value = it
                }

            }
    }

    override fun onDestroy() {
        // Called even if the receiver was never registered or was already removed on finish;
        // LocalBroadcastManager ignores a receiver it does not hold.
        localBroadcastManager.unregisterReceiver(loadingReceiver)
        super.onDestroy()
    }
}
