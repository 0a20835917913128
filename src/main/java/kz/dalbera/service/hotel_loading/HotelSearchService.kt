/*
 * Runs a hotel search inside a started service and relays its progress as local broadcasts.
 * onStartCommand passes each intent to recognizeCommand, which registers the service as
 * HotelLoaderHelper's callback before starting work. The helper then reports back through the
 * OnLoadingFilterCallback methods. Each callback sends a broadcast with action ACTION_LOADING, and
 * loading progress also updates a notification. Finishing, a non-network error, STOP_SERVICE and
 * task removal cancel the search, clear notifications and stop the service. A network error
 * instead keeps the service alive and restarts the search once connectivity returns.
 */
package kz.dalbera.service.hotel_loading

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.LazyThreadSafetyMode
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.feature.hotels_listing.presentation.activity.HotelsListingActivity
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.managers.ConnectionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

private const val CHANEL_ID = "FA2AGO2DADA"
private const val NOTIFICATION_ID = 123456

class HotelSearchService : Service(), OnLoadingFilterCallback {

    companion object {
        const val ACTION_LOADING = "kz.dalbera.service.hotel_loading.HotelSearchService"

        /**
         * Matches by class name against every service the ActivityManager reports as running.
         */
        fun isRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (HotelSearchService::class.java.name == service.service.className) return true
            }
            return false
        }
    }

    init {
        logUnlimited("---HotelSearchService->INIT")
    }

    private val TAG = javaClass.simpleName

    @OptIn(KoinInternalApi::class)
    private val hotelLoaderHelper: HotelLoaderHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(HotelLoaderHelper::class)
    }

    private val notifyManger: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * One builder is reused, and each sendNotification call overwrites its text and content
     * intent.
     */
    private val notifyBuilder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(this, CHANEL_ID).apply {
            setSmallIcon(R.drawable.ic_status_logo)
            setContentTitle(getString(R.string.search_hotel_string))
        }
    }

    /**
     * A null or zero count shows the generic searching text; otherwise the plural resource is
     * used, so 5 selects the quantity form for 5 with 5 inserted. CLEAR_TOP plus SINGLE_TOP brings
     * an existing listing screen forward instead of stacking another.
     */
    private fun sendNotification(hotelCount: Int?) {
        val targetIntent =
            Intent(this, HotelsListingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        val pendingIntent = PendingIntent.getActivity(
            this, 0, targetIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var statusMessage = getString(R.string.finding_hotels_string)

        // The !! below depends on this check having excluded null.
        if (hotelCount.isNotNullOrZero())
            statusMessage = resources.getQuantityString(
                R.plurals.found_hotel_count_string,
                hotelCount!!,
                hotelCount
            )

        val notification = notifyBuilder
            .setContentText(statusMessage)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // Creating a channel that already exists does nothing, so recreating it on every update is
        // harmless.
        val chanel = NotificationChannel(
            CHANEL_ID,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        notifyManger.createNotificationChannel(chanel)

        notifyManger.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Holds at most one network listener at a time.
     */
    private var connection: ConnectionManager? = null

    /**
     * Any existing registration is always removed first. A null argument therefore only clears, as
     * onDestroy uses it, and a non-null one registers a fresh listener.
     */
    private fun createConnection(connect: (() -> Unit)?) {
        if (connection != null) {
            connection?.unregister()
            connection = null
        }
        if (connection == null && connect != null)
            connection = ConnectionManager.register(this, connect)
    }

    private fun clearNotification() {
        notifyManger.cancelAll()
    }

    /**
     * cancelAll removes every notification this app posted through the manager, not only
     * NOTIFICATION_ID.
     */
    private fun stopLoading() {
        hotelLoaderHelper.cancelToursSearch()
        clearNotification()
        stopSelf()
    }

    /**
     * All broadcasts share this action, so receivers tell states apart by extra keys: finish with
     * is_has_coordinate, visible, loading, loading_filter and error.
     */
    private fun getActionForSend() = Intent().apply {
        action = ACTION_LOADING
    }

    /**
     * The finish extra carries isEmpty, not a plain true, and the service stops right after
     * sending.
     */
    override fun onFinishState(isEmpty: Boolean, hasCoordinate: Boolean) {
        Timber.tag("Hotel_Loading").v("FINISH_LOADING")
        val intent = getActionForSend().apply {
            putExtra("finish", isEmpty)
            putExtra("is_has_coordinate", hasCoordinate)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        stopLoading()
    }

    override fun onVisibleState() {
        Timber.tag("Hotel_Loading").v("VISIBLE")
        val intent = getActionForSend().apply {
            putExtra("visible", true)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Nothing is sent once the helper is no longer alive. An empty list yields a count of 0, which
     * shows the searching text.
     */
    override fun onLoadingState(toursList: List<TourModel>) {
        if (hotelLoaderHelper.isAlive) {
            val intent = getActionForSend().apply {
                putParcelableArrayListExtra("loading", toursList.toArrayList())
                putParcelableArrayListExtra("loading", toursList.toArrayList())
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            sendNotification(toursList.size)
        }
    }

    override fun onFilterLoadingState(filterModel: FilterModel?) {
        if (hotelLoaderHelper.isAlive) {
            val intent = getActionForSend().apply {
                // The cast selects the Parcelable overload of putExtra; a null model is sent as a
                // null extra.
                putExtra("loading_filter", filterModel as Parcelable?)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun onErrorState(failure: Failure) {
        if (failure is Failure.ServerErrorWithDescription) {
            Timber.tag("Failure").v(failure.message)
        }

        // Only NetworkConnection maps to NETWORK_ERROR, and every other failure is reported as
        // SERVER_ERROR.
        val errorCode = if (failure is Failure.NetworkConnection) Const.ResponseCode.NETWORK_ERROR else Const.ResponseCode.SERVER_ERROR
        val intent = getActionForSend().apply {
            putExtra("error", errorCode)
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        // On a lost connection the search restarts once the network is back
        if (errorCode == Const.ResponseCode.NETWORK_ERROR)
            // Replaces any earlier listener, so repeated network errors keep only one pending
            // restart.
            createConnection(hotelLoaderHelper::restartSearch)
        else
            stopLoading()
    }

    private fun startLoading(
        searchParamsModel: TourSearchParamsModel? = null,
        filterModel: FilterResultModel? = null
    ) {
        Timber.tag(TAG).v("START_LOADING")
        // The callback is set even when the params are null, in which case nothing is loaded.
        hotelLoaderHelper.setOnLoadingCallback(this)
        if (searchParamsModel != null) {
            hotelLoaderHelper.loadTourList(searchParamsModel, filterModel = filterModel)
        }
    }

    private fun startFiltering(
        searchParamsModel: TourSearchParamsModel? = null,
        filterModel: FilterResultModel? = null,
        sortType: SortType = SortType.CHIP
    ) {
        // Uses CHIP sorting when no sort type is given.
        hotelLoaderHelper.setOnLoadingCallback(this)
        if (searchParamsModel != null) {
            hotelLoaderHelper.filterToursList(searchParamsModel, filterModel, sortType = sortType)
        }
    }

    /**
     * A missing service_command reads as 0. RESTART_LOADING behaves exactly like START_LOADING.
     * START_FILTER needs key_sorting_type to hold a SortType because of its hard cast, while
     * CHANGE_SORTING falls back to CHIP.
     */
    private fun recognizeCommand(intent: Intent) {
        when (intent.getIntExtra("service_command", 0)) {
            Const.ServiceCommand.START_LOADING -> {
                startLoading(
                    intent.getParcelableExtra("key_tour_search_params"),
                    intent.getParcelableExtra("key_filter_result_model")
                )
            }

            Const.ServiceCommand.START_FILTER -> {
                startFiltering(
                    intent.getParcelableExtra("key_tour_search_params"),
                    intent.getParcelableExtra("key_filter_result_model"),
                    intent.getSerializableExtra("key_sorting_type") as SortType
                )
            }

            Const.ServiceCommand.STOP_SERVICE -> {
                stopLoading()
            }

            Const.ServiceCommand.RESTART_LOADING -> {
                startLoading(
                    intent.getParcelableExtra("key_tour_search_params"),
                    intent.getParcelableExtra("key_filter_result_model")
                )
            }

            Const.ServiceCommand.CHANGE_SORTING -> {
                hotelLoaderHelper.changeSortType(
                    intent.getSerializableExtra("key_sorting_type") as? SortType ?: SortType.CHIP,
                    intent.getParcelableExtra("key_filter_result_model")
                )
            }
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. A null intent,
     * which such a restart can deliver, is ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.also { recognizeCommand(it) }
        return START_STICKY
    }

    /**
     * Removing the app's task ends the search and the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopLoading()
    }

    /**
     * The returned Binder has no methods, so binding gives clients no interface to the search.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }

    /**
     * Unregisters any pending network listener, then repeats the cancel and clear steps for
     * destruction that does not pass through stopLoading.
     */
    override fun onDestroy() {
        super.onDestroy()
        createConnection(null)
        hotelLoaderHelper.cancelToursSearch()
        clearNotification()
    }
}
