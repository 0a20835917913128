package kz.dalbera.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.afollestad.assent.showSystemAppDetailsPage
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.model.repository.history.NewMessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.consts.Const
import kz.dalbera.common.extension.launchRepeatWhenCreated
import kz.dalbera.common.ui.blur.BlurView2
import kz.dalbera.common.ui.blur.RenderScriptBlur2
import kz.dalbera.coordinator.router.FragmentsRouter
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.parseJsonError
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.tools.preference.ChatCountPrefChanged
import kz.dalbera.databinding.DialogErrorBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.developer_mode.DeveloperModeTypes
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.dialogs.error.ErrorBottomDialogFragment
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.third_party.screenshot_detection.ScreenshotDetectionDelegate
import kz.dalbera.utils.managers.ConnectionManager
import kz.dalbera.utils.tools.ABTestingConfig
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.widgets.stub.ErrorStubDelegate
import org.koin.android.ext.android.inject

abstract class BaseAppFragment<VB : ViewBinding>(
    private val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        isFragment: Boolean
    ) -> VB
) : Fragment(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    private val blurExcludedFragmentsNames = mutableListOf<String>()

    val dispatchers: IDispatchersProvider by inject()
    val fragmentsRouter: FragmentsRouter by inject()
    protected val htKzAppPreferences: HtKzAppPreferences by inject()
    protected val abConfig: ABTestingConfig by inject()
    /**
     * Reading abConfig here resolves the injected config while the fragment is being constructed.
     * The value is taken once, so later config changes are only seen if a subclass reassigns or
     * overrides it.
     */
    open var isChatShowing: Boolean = abConfig.isChatShowing()
    val isStoriesShowing: Boolean = abConfig.isStoriesShowing

    private val statisticsTool: StatisticsTool by inject()

    protected open val onBackPressedCallback: OnBackPressedCallback? = null

    open fun hasUnreadMessage(hasUnread: Boolean) {}

    protected val screenshotDetectionDelegate: ScreenshotDetectionDelegate by lazy {
        ScreenshotDetectionDelegate(
            requireActivity(),
            this
        )
    }

    open fun setUi() {}

    open fun subscribeToObservables() {}

    open fun onConnectionError(errorModel: ErrorModel) {}

    open fun showProgress() {}

    open fun hideProgress() {}

    private var errorDialog: BaseBottomDialogFragment<DialogErrorBinding>? = null
    private var errorStub: ErrorStubDelegate? = null

    private var _binding: VB? = null

    private var connection: ConnectionManager? = null

    private var blurView: BlurView2? = null
    private var isFadingDisabled = false

    private val chatUnreadChangeListener = ChatCountPrefChanged(htKzAppPreferences) {
        hasUnreadMessage(it)
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window it throws
     * IllegalArgumentException.
     */
    val binding: VB
        get() = _binding ?: throw IllegalArgumentException("binding isn't initialized")

    protected fun setupBlur(
        blurView: BlurView2,
        excludedFragmentsNames: List<String>? = null
    ) {
        val viewGroup = binding.root as? ViewGroup
            ?: throw Exception("blurView.setupWith cast error")
        // Blur starts disabled and without auto-update. It is only switched on later through
        // handleBackgroundFilter.
        blurView.setupWith2(viewGroup)
            .setBlurAlgorithm2(RenderScriptBlur2(requireActivity()))
            .setBlurRadius2(1f)
            .setBlurAutoUpdate2(false)
            .setBlurEnabled2(false)
            .setHasFixedTransformationMatrix2(true)
            .setOverlayColor(requireActivity().getColor(R.color.black_filter))
        this.blurView = blurView
        blurExcludedFragmentsNames.clear()
        excludedFragmentsNames?.let {
            blurExcludedFragmentsNames.addAll(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Jivo.addNewMessageListener(object : NewMessageListener {
            override fun onNewMessage(hasUnreadMessage: Boolean) {
                // Stored in preferences, where chatUnreadChangeListener picks the change up and
                // calls hasUnreadMessage.
                htKzAppPreferences.setHasUnreadChatMessage(hasUnreadMessage)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = bindingInflater.invoke(inflater, container, false).run {
        _binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToInnerObservers()

        subscribeToObservables()

        setUi()
    }

    override fun onResume() {
        isFadingDisabled = false
        super.onResume()

        // Detection runs only between onResume and onPause.
        screenshotDetectionDelegate.startScreenshotDetection()
        registerChatMessageListener()
    }

    override fun onPause() {
        super.onPause()
        screenshotDetectionDelegate.stopScreenshotDetection()
    }

    override fun onStop() {
        isFadingDisabled = true
        onBackPressedCallback?.remove()
        super.onStop()
    }

    fun registerChatMessageListener() {
        // Pushes the stored value first so the UI matches before any change event arrives.
        hasUnreadMessage(htKzAppPreferences.getHasUnreadChatMessage())
        htKzAppPreferences.registerOnSharedPreferenceChangeListener(
            chatUnreadChangeListener

        )
    }

    override fun onScreenShotDetected(
        uri: Uri,
        customDataCallback: (() -> Unit)?
    ) {
        // Screenshots taken while this fragment is not resumed are ignored.
        if (isResumed) {
            if (customDataCallback != null) {
                customDataCallback()
            } else {
                statisticsTool.onScreenshotDetection(javaClass.simpleName)
            }
        }
    }

    override fun onScreenCaptured(path: String) {}

    open fun startDeveloperScreen(type: DeveloperModeTypes) {
        (requireActivity() as? BaseAppActivity<*>)?.startDeveloperScreen(type = type)
    }

    open fun startDeveloperDialog(
        type: DeveloperModeTypes,
        setupDialogArguments: (Bundle) -> Unit = {},
        callback: (Bundle) -> Unit = {}
    ) {
        (requireActivity() as? BaseAppActivity<*>)?.startDeveloperDialog(
            type = type,
            setupDialogArguments = setupDialogArguments,
            callback = callback
        )
    }

    open fun handleFailure(failure: Failure?) {
        when (failure) {
            is Failure.NetworkConnection -> onConnectionError(getNetworkErrorModel())
            is Failure.ServerErrorWithDescription -> {
                // Falls back to the raw message when it is not parseable JSON. If both are null,
                // getServerErrorModel uses the default text.
                val errorTextFromServer = failure.message?.parseJsonError() ?: failure.message
                onServerError(errorModel = getServerErrorModel(failure, errorTextFromServer))
            }
            null -> {
                // ignore
            }
            else -> onServerError(getServerErrorModel(failure))
        }
    }

    open fun onServerError(errorModel: ErrorModel) {
        // The close action runs after the 1 s delay and navigates back as well as hiding the
        // dialog.
        showDialog(errorModel, callback = { hideDialog(); onBackPressed() })
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
        hideDialog()
    }

    /**
     * Drops any earlier registration first, so at most one ConnectionManager registration is live.
     * A null callback leaves none registered.
     */
    private fun createConnection(callback: (() -> Unit)?) {
        connection?.unregister()
        connection = null

        if (connection == null && callback != null) {
            connection = ConnectionManager.register(requireContext(), callback)
        }
    }

    /**
     * The returned lambda waits 1000 ms on IO and then runs callback on Main. It launches in the
     * view lifecycle scope, so it must be invoked while the fragment has a view, and the pending
     * call is cancelled if the view is destroyed first.
     */
    private fun delayedCallback(callback: (() -> Unit)? = null): () -> Unit {
        return {
            viewLifecycleOwner.lifecycleScope
                .launch(Dispatchers.IO) {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        callback?.invoke()
                    }
                }
        }
    }

    fun showNetworkConnectionDialog(callback: (() -> Unit)? = null) {
        showDialog(getNetworkErrorModel(), callback = callback)
    }

    fun showDialog(
        errorModel: ErrorModel,
        isActionOnDismiss: Boolean = false,
        withOutDelay: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        hideProgress()

        // Only one error dialog exists at a time. While one is shown, later calls and their
        // callbacks are ignored. Nothing is shown once the fragment is detached.
        if (errorDialog == null && context != null) {
            val realCallback = if (withOutDelay) callback else delayedCallback(callback)
            if (errorModel.errorCode == Const.ResponseCode.NETWORK_ERROR) {
                createConnection(realCallback)
            }

            // The button gets the callback only when no connection registration is live. A
            // registration left over from showStub or regConnectionCallback also leaves the button
            // without it.
            errorDialog = ErrorBottomDialogFragment.newInstance(
                errorModel,
                if (connection == null) realCallback else null,
            ).apply {
                // Any dismissal clears errorDialog so the next showDialog can show again. With
                // isActionOnDismiss the callback also runs on a plain dismiss.
                onDismissCallback {
                    if (isActionOnDismiss) realCallback?.invoke()
                    errorDialog = null
                }
            }
            errorDialog?.show(childFragmentManager)
        }
    }

    fun showStub(
        errorModel: ErrorModel,
        viewGroup: PartNoConnectionBinding,
        callback: () -> Unit,
        isShown: (() -> Unit)? = null,
        isClickEnable: Boolean = true
    ) {
        // The stub is built once until hideStub. Its retry action also fires on reconnection
        // through createConnection.
        if (errorStub == null) {
            val realCallback = delayedCallback(callback)
            createConnection(realCallback)
            errorStub = ErrorStubDelegate.Builder.build(requireActivity(), errorModel, viewGroup)
            errorStub?.showStub(realCallback, isShown, isClickEnable)
        }
    }

    fun regConnectionCallback(callback: () -> Unit) {
        createConnection(delayedCallback(callback))
    }

    fun hideStub() {
        errorStub?.hideStub()
        errorStub = null
    }

    fun hideDialog() {
        errorDialog?.dismiss()
        errorDialog = null
    }

    /**
     * Forgets the dialog without dismissing it, so a new one can be shown over it.
     */
    fun clearDialog() {
        errorDialog = null
    }

    fun getNetworkErrorModel() =
        ErrorModel(
            imageID = R.drawable.ic_nowifi_error,
            title = getString(R.string.no_connection_title_string),
            text = getString(R.string.no_connection_text_string),
            actionText = getString(R.string.update_screen_string)
        )

    fun getServerErrorModel(failure: Failure?, customText: String? = null) =
        ErrorModel(
            imageID = R.drawable.ic_alert_error,
            title = getString(R.string.no_panic_string),
            text = customText ?: getString(R.string.no_panic_text_string),
            actionText = getString(R.string.close_string),
            errorCode = (failure as? Failure.ServerErrorWithDescription)?.code ?: 0,
            error = (failure as? Failure.ServerErrorWithDescription)?.message
        )

    fun hideKeyboard() {
        context?.let {
            val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    fun showKeyboard(forView: View) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(forView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    protected fun showDialogBeforeSystemAppDetailsPage(
        str: String = "",
        idRef: Int = -1
    ) {
        val builder = AlertDialog.Builder(requireContext())

        // A non-empty str takes priority over idRef.
        if (str.isNotEmpty()) {
            builder.setMessage(str)
        } else {
            builder.setMessage(idRef)
        }

        // Not cancelable, so the user has to choose close or settings.
        builder.setCancelable(false)
            .setPositiveButton(
                R.string.close_string
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.settings_string
            ) { dialog, _ ->
                dialog.dismiss()
                showSystemAppDetailsPage()
            }
            .create()
            .show()
    }

    internal suspend fun handleBackgroundFilter(
        isCurrentFragmentIsThis: Boolean,
        blurView: BlurView2
    ) {
        withContext(dispatchers.main) {
            logUnlimited("---BaseAppFragment->handleBackgroundFilter->isCurrentFragmentIsThis=$isCurrentFragmentIsThis")
            // Between onStop and onResume the blur state is left as it was.
            if (!isFadingDisabled) {
                // Blur is on while another fragment is on top and off while this one is visible.
                blurView.setBlurEnabled2(!isCurrentFragmentIsThis)
            }
        }
    }

    private fun subscribeToInnerObservers() {
        viewLifecycleOwner.launchRepeatWhenCreated {
            val currentActiveFragmentState =
                (activity as? BaseAppActivity<*>)?.currentActiveFragmentState
            // collectLatest cancels handling of an older state when a newer one arrives.
            // ensureActive stops work for a state that has already been replaced.
            currentActiveFragmentState?.collectLatest {
                ensureActive()
                it.fragment?.let { fragment ->
                    val visibleFragmentClass = fragment.javaClass
                    val currentFragmentClass = this@BaseAppFragment.javaClass
                    // Matching is by class, so every instance of the same fragment class counts as
                    // the visible one.
                    if (visibleFragmentClass == currentFragmentClass) {
                        // Re-adding here restores the back callback that onStop removed once this
                        // fragment is visible again.
                        onBackPressedCallback?.let { callback ->
                            requireActivity().onBackPressedDispatcher.addCallback(
                                requireActivity(),
                                callback
                            )
                        }
                    } else {
                        onBackPressedCallback?.remove()
                    }
                    val isCurrentFragmentIsThis = (visibleFragmentClass == currentFragmentClass)
                    blurView?.let { bv ->
                        // the visible fragment's background is not blurred if it is excluded
                        if (!blurExcludedFragmentsNames.contains(visibleFragmentClass.simpleName)) {
                            handleBackgroundFilter(
                                isCurrentFragmentIsThis = isCurrentFragmentIsThis,
                                blurView = bv
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        blurView = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection registration can outlive the view, so it is released here rather than in
        // onDestroyView.
        connection?.unregister()
        connection = null
    }

    fun isViewNotNull() = view != null

    fun shareText(textForShare: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, textForShare)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }
}
