package kz.dalbera.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.dalbera.R
import kz.dalbera.coordinator.router.CurrentFrontFragmentInfo
import kz.dalbera.coordinator.router.FragmentsRouter
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.tools.preference.ChatCountPrefChanged
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.presentation.developer_mode.DeveloperActivity
import kz.dalbera.presentation.developer_mode.DeveloperDialog
import kz.dalbera.presentation.developer_mode.DeveloperModeTypes
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.utils.tools.ABTestingConfig
import org.koin.android.ext.android.inject

abstract class BaseAppActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    val dispatchers: IDispatchersProvider by inject()
    val fragmentsRouter: FragmentsRouter by inject()
    val localeTool: LocaleTool by inject()
    private val htKzAppPreferences: HtKzAppPreferences by inject()

    private val chatUnreadChangeListener by lazy {
        ChatCountPrefChanged(htKzAppPreferences) { hasUnreadMessage(it) }
    }

    /**
     * Inflated on first access; onCreate sets its root as the content view.
     */
    val binding: VB by lazy { bindingInflater.invoke(layoutInflater) }

    private val _currentActiveFragmentState = MutableStateFlow(CurrentFrontFragmentInfo())

    /**
     * The top-level fragment in front of the user. BaseAppFragment collects it to switch its
     * blur and back callback.
     */
    val currentActiveFragmentState: StateFlow<CurrentFrontFragmentInfo> =
        _currentActiveFragmentState.asStateFlow()

    val currentFragmentInfo: CurrentFrontFragmentInfo?
        get() = _currentActiveFragmentState.value

    // The front fragment is the last added, visible one; it is recomputed whenever a top-level
    // fragment resumes or loses its view.
    private val frontFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = updateFrontFragment()
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = updateFrontFragment()
    }

    open fun subscribeToObservables() {}

    /**
     * Called with the stored unread flag on resume and whenever it changes; screens with a chat
     * button show the badge from it.
     */
    open fun hasUnreadMessage(hasUnread: Boolean) {}

    fun isChatShowing() = ABTestingConfig.isChatShowing()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(frontFragmentCallbacks, false)
        supportFragmentManager.addOnBackStackChangedListener { updateFrontFragment() }
        subscribeToObservables()
    }

    override fun onResume() {
        super.onResume()
        hasUnreadMessage(htKzAppPreferences.getHasUnreadChatMessage())
        htKzAppPreferences.registerOnSharedPreferenceChangeListener(chatUnreadChangeListener)
    }

    private fun updateFrontFragment() {
        val front = supportFragmentManager.fragments.lastOrNull {
            it.isAdded && !it.isHidden && !it.isRemoving && it.view != null
        }
        _currentActiveFragmentState.value = CurrentFrontFragmentInfo(front, front?.javaClass?.simpleName)
    }

    fun startDeveloperScreen(type: DeveloperModeTypes) {
        DeveloperActivity.open(this, type)
    }

    fun startDeveloperDialog(
        type: DeveloperModeTypes,
        setupDialogArguments: (Bundle) -> Unit = {},
        callback: (Bundle) -> Unit = {}
    ) {
        DeveloperDialog.newInstance(type, setupDialogArguments, callback).show(supportFragmentManager)
    }

    open fun handleFailure(failure: Failure?) {
        val errorModel = when (failure) {
            null -> return
            is Failure.NetworkConnection -> ErrorModel(
                imageID = R.drawable.ic_nowifi_error,
                title = getString(R.string.no_connection_title_string),
                text = getString(R.string.no_connection_text_string),
                actionText = getString(R.string.update_screen_string)
            )
            else -> ErrorModel(
                imageID = R.drawable.ic_alert_error,
                title = getString(R.string.no_panic_string),
                text = (failure as? Failure.ServerErrorWithDescription)?.message
                    ?: getString(R.string.no_panic_text_string),
                actionText = getString(R.string.close_string),
                errorCode = (failure as? Failure.ServerErrorWithDescription)?.code ?: 0,
                error = (failure as? Failure.ServerErrorWithDescription)?.message
            )
        }
        ErrorBottomDialogFragment.newInstance(errorModel).show(supportFragmentManager)
    }
}
