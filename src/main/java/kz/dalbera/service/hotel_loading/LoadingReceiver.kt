/*
 * Turns loading broadcasts into calls on whichever listeners are attached, either an
 * OnLoadingCallback, the single-purpose lambdas, or both. onReceive checks the extras in a fixed
 * order (error, finish, visible, loading, loading_filter) and hands the first key it finds to one
 * handler. Each handler calls only the listeners that are set. The filter event goes only to its
 * lambda, because OnLoadingCallback has no filter method.
 */
package kz.dalbera.service.hotel_loading

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kz.dalbera.common.consts.Const
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.tour.TourModel

class LoadingReceiver: BroadcastReceiver() {

    var onVisibleState: (() -> Unit)? = null
    var onFinishStateV1: ((Boolean, Boolean) -> Unit)? = null
    var onFinishStateV2: ((Boolean) -> Unit)? = null
    var onFinishStateV3: (() -> Unit)? = null
    var onErrorState: ((Failure) -> Unit)? = null
    var onLoadingState: ((List<TourModel>) -> Unit)? = null
    var onCoordinateState: ((Boolean) -> Unit)? = null
    var onFilterLoading: ((FilterModel) -> Unit)? = null

    var onLoadingCallback: OnLoadingCallback? = null

    override fun onReceive(context: Context?, intent: Intent) {
        // The first matching branch wins: an intent carrying both "error" and "finish" reports
        // only the error. An intent with none of these keys is ignored.
        when {
            intent.hasExtra("error") -> {
                intent.getIntExtra("error", 0).also { errorCode ->
                    handleError(errorCode)
                }
            }
            intent.hasExtra("finish") ->
                intent.getBooleanExtra("finish", false).also {
                    // If "is_has_coordinate" is absent, it is read as false.
                    handleFinish(it, intent.getBooleanExtra("is_has_coordinate", false))
                }
            intent.hasExtra("visible") ->
                intent.getBooleanExtra("visible", false).also { handleVisibility(it) }
            intent.hasExtra("loading") ->
                intent.getParcelableArrayListExtra<TourModel>("loading").also {
                    handleList(it)
                }
            intent.hasExtra("loading_filter") ->
                intent.getParcelableExtra<FilterModel>("loading_filter").also {
                    handleFilter(it)
                }
        }
    }

    /**
     * A null list, as when the "loading" value is not a parcelable list, reaches no listener.
     */
    private fun handleList(list: ArrayList<TourModel>?) {
        list?.let {
            onLoadingCallback?.onLoadingState(it)
            onLoadingState?.invoke(it)
        }
    }

    /**
     * Only the lambda gets filters; onLoadingCallback is never told.
     */
    private fun handleFilter(filter: FilterModel?) {
        filter?.let { onFilterLoading?.invoke(it) }
    }

    private fun handleVisibility(isVisible: Boolean) {
        // A false visibility value is dropped, so listeners only hear when something becomes
        // visible.
        if (isVisible == true) {
            onLoadingCallback?.onVisibleState()
            onVisibleState?.invoke()
        }
    }

    /**
     * Every finish listener gets the same values, called in this order: the coordinate lambda,
     * then V1 to V3, then the callback.
     */
    private fun handleFinish(isEmpty: Boolean, hasCoordinate: Boolean = false) {
        onCoordinateState?.invoke(hasCoordinate)
        onFinishStateV1?.invoke(isEmpty, hasCoordinate)
        onFinishStateV2?.invoke(isEmpty)
        onFinishStateV3?.invoke()
        onLoadingCallback?.onFinishState(isEmpty, hasCoordinate)
    }

    /**
     * Only the network code becomes NetworkConnection. Any other value, including the 0 default,
     * becomes ServerError.
     */
    private fun handleError(errorCode: Int) {
        when (errorCode) {
            Const.ResponseCode.NETWORK_ERROR ->
                Failure.NetworkConnection
            else ->
                Failure.ServerError
        }.let {
            onLoadingCallback?.onErrorState(it)
            onErrorState?.invoke(it)
        }
    }
}
