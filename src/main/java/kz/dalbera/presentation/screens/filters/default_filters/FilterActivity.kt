/*
 * Hosts the filter screen, which shows a FilterFragment built from the launching intent's extras.
 * It hands the last search progress and state to FilterViewModel. Unless that state is
 * FINISH_STATE, it listens for local broadcasts from the hotel search service and forwards finish,
 * error and filter updates into the view model. A reset action in the toolbar calls back into
 * whichever listener the fragment registered through setOnResetFilter.
 */
package kz.dalbera.presentation.screens.filters.default_filters

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.logUnlimited
import kz.dalbera.databinding.ActivityFilterBinding
import kz.dalbera.presentation.screens.filters.FilterActivityInterface
import kz.dalbera.service.hotel_loading.HotelSearchService
import kz.dalbera.service.hotel_loading.LoadingReceiver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FilterActivity : BaseAppActivityWithFragments<ActivityFilterBinding>(ActivityFilterBinding::inflate), FilterActivityInterface {

    private val TAG = this.javaClass.simpleName
    private val viewModel: FilterViewModel by viewModel()
    private val loadingReceiver: LoadingReceiver by inject()
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * The fragment receives the same extras bundle as the activity, so the progress and state keys
     * read in onCreate reach it too.
     */
    override fun fragment(): BaseAppFragment<*> = FilterFragment.newInstance(intent.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        logUnlimited("---FilterActivity->onCreate->")
        super.onCreate(savedInstanceState)
        intent?.let {
            // Missing extras fall back to progress 0 and VISIBLE_STATE, so by default the receiver
            // below gets registered.
            viewModel.lastSearchProgress = intent.getIntExtra("key_last_search_progress", 0)
            viewModel.lastLoadingState = intent.getIntExtra("key_last_search_state", Const.SearchState.VISIBLE_STATE)
        }
        // listen to the search service only while its last state is not 200
        if (viewModel.lastLoadingState != Const.SearchState.FINISH_STATE) {
            localBroadcastManager.registerReceiver(loadingReceiver, IntentFilter("kz.dalbera.service.hotel_loading.HotelSearchService"))
            // When the search finishes, filters are reloaded with category -1, the value
            // isFilterClear treats as no category.
            loadingReceiver.onFinishStateV3 = {
                Timber.tag("SERVICE_WORK").v("$TAG - onFinishState")
                viewModel.loadFilters(-1)
            }
            loadingReceiver.onErrorState = {
                Timber.tag("SERVICE_WORK").v("$TAG - onErrorState")
                viewModel.failure.value = it
            }
            // Filter updates from the service bypass loadFilters and go straight into the LiveData
            // the screen observes.
            loadingReceiver.onFilterLoading = {
                Timber.tag("SERVICE_WORK").v("$TAG - onFilterLoading $it")
                viewModel.filterLiveData.value = it
            }
        }
        binding.tbFilters.setNavigationOnClickListener {
            // The result is set before going back so the caller sees a cancel rather than a
            // default result.
            setResult(Activity.RESULT_CANCELED)
            onBackPressed()
        }
        binding.btnSimpleFilters.setSelect()
    }

    override fun onDestroy() {
        localBroadcastManager.unregisterReceiver(loadingReceiver)
        super.onDestroy()
    }

    fun isLoadingRunning(): Boolean {
        return HotelSearchService.isRunning(this)
    }

    /**
     * Stays null until setOnResetFilter is called; before that, tapping reset does nothing.
     */
    private var resetSimpleFilter: (() -> Unit)? = null

    fun isResetEnable(flag: Boolean) {
        binding.tbFilters.menu.findItem(R.id.reset).isVisible = flag
    }

    override fun setOnResetFilter(listener: () -> Unit) {
        resetSimpleFilter = listener
    }

    /**
     * A null item or any id other than reset is ignored.
     */
    fun onCheck(item: MenuItem?) {
        item?.let {
            when (item.itemId) {
                R.id.reset -> {
                    resetSimpleFilter?.invoke()
                }
            }
        }
    }

    override fun getContainerID(): Int = R.id.flContainerFilters

    companion object {
        const val REQUEST_CODE = 801
    }

}
