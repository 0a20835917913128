/*
 * Holds app-wide shared state: a weak reference to the current MainActivity, the last selected
 * main search parameters as a StateFlow, and a bus of one-off SharedDataEvent values as a
 * SharedFlow. Both flows are written from coroutines launched in appScope on the default
 * dispatcher, so callers never suspend and collectors get values asynchronously.
 */
package kz.dalbera.core.util.shared_params

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.screens.main.MainActivity


class GlobalSharedParamsStore(
    private val dispatchers: IDispatchersProvider,
    private val appScope: CoroutineScope,
) {

    // Слабая ссылка, чтобы не удерживать уничтоженную MainActivity
    private var mainActivityInstanceReference: WeakReference<MainActivity>? = null
    /**
     * Returns the stored reference unchanged via apply and logs the referent's hash; with no
     * referent it logs 0, since hashCode on null yields 0.
     */
    private fun getMainActivityInstanceReference() = mainActivityInstanceReference.apply {
        logUnlimited("---GlobalSharedParamsStore->GET->MainActivityInstanceReference->hash=${mainActivityInstanceReference?.get().hashCode()}")
    }

    private fun setMainActivityInstanceReference(value: WeakReference<MainActivity>?){
        logUnlimited("---GlobalSharedParamsStore->SET->MainActivityInstanceReference->hash=${value?.get().hashCode()}")
        mainActivityInstanceReference = value
    }

    /**
     * Null when never set, after clearing, or once the activity is garbage collected.
     */
    val mainActivityInstance get() = getMainActivityInstanceReference()?.get()

    fun updateMainActivityInstanceReference(mainActivity: MainActivity) {
        setMainActivityInstanceReference(WeakReference(mainActivity))
    }

    fun clearMainActivityInstanceReference(activity: MainActivity){
        logUnlimited("---GlobalSharedParamsStore->clearMainActivityInstanceReference->hash=${getMainActivityInstanceReference()?.get().hashCode()}")
        // Only the same instance may clear, so an old activity destroyed after a newer one
        // registered leaves the newer reference intact.
        if (activity == getMainActivityInstanceReference()?.get()){
            getMainActivityInstanceReference()?.clear()
        }
    }

    private val _globalSelectedMainSearchParams = MutableStateFlow<DefaultModel?>(value = null)
    val globalSelectedMainSearchParams = _globalSelectedMainSearchParams.asStateFlow()
    fun updateGlobalSelectedMainSearchParams(globalSelectedMainSearchParams: DefaultModel?) {
        appScope.launch(dispatchers.default) {
            _globalSelectedMainSearchParams.emit(globalSelectedMainSearchParams)
        }
    }

    /**
     * No replay or buffer: an event sent with no collector is lost, and with collectors emit
     * suspends until each receives it, hence the launch below.
     */
    private val _globalSharedEventsBus = MutableSharedFlow<SharedDataEvent>()
    val globalSharedEventsBus = _globalSharedEventsBus.asSharedFlow()
    fun sendEventToSharedEventsBus(event: SharedDataEvent) {
        appScope.launch(dispatchers.default) {
            _globalSharedEventsBus.emit(event)
        }
    }
}
