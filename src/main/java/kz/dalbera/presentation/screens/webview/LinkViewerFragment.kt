/*
 * Shows one link chosen from the fragment arguments in a WebView, or renders a PDF from a URL in a
 * separate viewer. onViewCreated clears cookies and installs a chrome client that mediates camera
 * access and a view client that routes every navigation. It then maps the "key_link" argument to a
 * URL and title and puts the URL into the view model's linkLiveData, whose observer loads it with
 * the view model's headers. A pending camera request is held in permissionRequest across the
 * system dialog or settings round trip, and two launchers grant or deny it on return. Page scripts
 * can report analytics through logEvent and screenViewEvent.
 */
package kz.dalbera.presentation.screens.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseDownloadFileAppFragment
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.FragmentLinkViewerBinding
import kz.dalbera.utils.managers.DeepLinksManager
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkViewerFragment :
    BaseDownloadFileAppFragment<FragmentLinkViewerBinding>(FragmentLinkViewerBinding::inflate) {

    private val viewModel: LinkViewerViewModel by viewModel()
    private val simpleStorage by inject<HtKzAppPreferences>()
    private val deepLinksManager by inject<DeepLinksManager>()
    private val statisticsTool by inject<StatisticsTool>()

    /**
     * Null under any other host activity, so calls made through it are skipped silently; the set*
     * helpers below cast with `as` instead and throw in that case.
     */
    val parentActivity
        get() = activity as? LinkViewerActivity

    private var keyLink: String? = null
    /**
     * Holds the last WebView permission request while the camera permission is asked for; the
     * launcher callbacks grant or deny it. Only one is kept, so a newer request replaces an
     * unanswered older one.
     */
    private var permissionRequest: PermissionRequest? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observer is attached, so no page has loaded yet; flush writes the
        // cleared cookie store to disk.
        clearCookies()

        // Every value set on linkLiveData below reaches handleUrlForLoading; a null value finishes
        // the activity.
        observe(viewModel.linkLiveData, ::handleUrlForLoading)

        binding.wvLink.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // A request with no resources is denied at once. Only RESOURCE_VIDEO_CAPTURE can
                // add a system permission here; other resources, such as audio, are dropped later
                // by grantVideoCapture.
                if (request.resources.isNotEmpty()) {
                    val requiredPermissions = mutableListOf<String>()
                    request.resources.forEach {
                        if (it == PermissionRequest.RESOURCE_VIDEO_CAPTURE && requireActivity().checkSelfPermission(
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requiredPermissions.add(Manifest.permission.CAMERA)
                        }
                    }
                    // Stored before any launcher runs, so the result callbacks can answer this
                    // request.
                    permissionRequest = request
                    if (requiredPermissions.isNotEmpty()) {
                        if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            // Permission was denied before, ask the user to grant it in the app settings
                            Toast.makeText(
                                requireContext(),
                                requireContext().getString(R.string.toast_permission_from_setting),
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data =
                                        Uri.fromParts("package", requireActivity().packageName, null)
                                }
                            requestPermissionFromSettings.launch(intent)
                        } else {
                            // CAMERA is the only permission ever added to the list, so first() is
                            // always that permission.
                            requestPermission.launch(requiredPermissions.first())
                        }
                    } else {
                        // Camera is already granted, so the page gets video capture without a
                        // dialog.
                        grantVideoCapture(request)
                    }
                } else {
                    request.deny()
                }
            }
        }

        binding.wvLink.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url
                // Pre process
                when {
                    // The target app is never launched; only the browser_fallback_url extra, if
                    // present, is loaded in place. A URI that fails to parse is logged and
                    // dropped.
                    url?.toString()?.startsWith("intent://") == true -> {
                        return try {
                            val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)

                            val browserFallbackUrl = intent.getStringExtra("browser_fallback_url")
                            if (browserFallbackUrl != null) view?.loadUrl(
                                browserFallbackUrl,
                                viewModel.getHeader(requireContext())
                            )
                            true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            true
                        }
                    }
                    url?.getQueryParameter("open") == "external" -> {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                        return true
                    }
                    // Any other non-http scheme, such as tel: or mailto:, is ignored.
                    url?.toString()?.startsWith("http") == false -> {
                        return true
                    }
                    (url?.toString()?.startsWith("http://deeplink.example") == true ||
                        url?.toString()?.startsWith("https://deeplink.example") == true) -> {
                        // The deep link itself comes from the "link" query parameter; without it
                        // the navigation is dropped. The user counts as authorized when a
                        // non-empty JWT token is stored.
                        deepLinksManager.execute(
                            lifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope,
                            inputDeepLink = url?.getQueryParameter("link") ?: return true,
                            context = requireContext(),
                            isAuthorized = simpleStorage.getJwtToken().isNotEmpty(),
                            isFromWebView = true
                        )
                        return true
                    }
                    // Ordinary links reload in the same WebView with headers; isAdded guards
                    // requireContext, which throws once the fragment is detached.
                    isAdded -> view?.loadUrl(url?.toString() ?: "", viewModel.getHeader(requireContext()))
                }
                // Post process
                val successResult = url?.getQueryParameter("success")
                if (successResult != null) {
                    if (successResult.toBoolean()) {
                        parentActivity?.apply {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        onError(url?.getQueryParameter(MESSAGE).orEmpty())
                    }
                    // The activity finishes in both the success and the failure case.
                    parentActivity?.finish()
                }

                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The loader is shown and hidden only while resumed, so page callbacks after a
                // pause leave it untouched.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    showProgress()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    hideProgress()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        }
        // JavaScript must stay on for the analytics interface; LOAD_NO_CACHE makes each page load
        // come from the network.
        binding.wvLink.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Exposes the @JavascriptInterface methods of this fragment to page scripts as
        // window.AnalyticsWebInterface.
        binding.wvLink.addJavascriptInterface(this, "AnalyticsWebInterface")
        keyLink = arguments?.getString("key_link")
        // Fixed keys set a title and a URL; "document_link" skips linkLiveData and goes to the PDF
        // viewer; any other value of key_link is itself the URL, with the title taken from the
        // extras.
        when (keyLink) {
            getString(R.string.policy_scheme) -> viewModel.linkLiveData.value =
                setPolicy(R.string.policy_link)
            getString(R.string.privacy_scheme) -> viewModel.linkLiveData.value =
                setPrivacy(R.string.privacy_link)
            getString(R.string.offerta_scheme) -> viewModel.linkLiveData.value =
                setOferta(getString(R.string.offerta_link))
            "order_link" -> viewModel.linkLiveData.value = setOrder(arguments?.getString("order_link"))
            "document_link" -> loadPdf(
                arguments?.getString("document_link"),
                arguments?.getString("document_name")
            )
            "bonus_faq_link" -> viewModel.linkLiveData.value =
                setBonusFAQ(getString(R.string.bonus_faq_link))
            "faq_link" -> viewModel.linkLiveData.value = setFaq(getString(R.string.faq_link))
            "covid_link" -> viewModel.linkLiveData.value = setCovid(arguments?.getString("covid_link"))
            else -> {
                parentActivity?.setupTitle(arguments?.getString("KEY_MVP_REDIRECT_WEBVIEW_TITLE").orEmpty())
                viewModel.linkLiveData.value = arguments?.getString("key_link")
            }
        }
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * WebView calls this from its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun logEvent(event: String, jsonParams: String) {
        val bundleParams = bundleOf()
        try {
            // Gson parses a JSON object into a map whose numbers are all Double, so {"price": 5}
            // is stored with putDouble as 5.0, and the Int and Float branches never match parsed
            // values. Nested objects, arrays and nulls are skipped. Malformed JSON leaves the
            // bundle empty, and the event is still logged.
            val params: Map<*, *> = Gson().fromJson(jsonParams, Map::class.java)
            for ((key, value) in params.entries) when (value) {
                is Int -> bundleParams.putInt(key as String, value)
                is String -> bundleParams.putString(key as String, value)
                is Double -> bundleParams.putDouble(key as String, value)
                is Float -> bundleParams.putFloat(key as String, value)
                is Boolean -> bundleParams.putBoolean(key as String, value)
            }
        } catch (e: Exception) {
        }
        statisticsTool.logEventWebView(event, bundleParams)
    }

    @JavascriptInterface
    fun screenViewEvent(
        screenName: String,
        screenClass: String
    ) {
        statisticsTool.screenViewEvent(screenName, screenClass)
    }

    /**
     * Launches the system dialog only while CAMERA is not granted; the answer arrives in
     * requestPermission.
     */
    private fun requestCameraPermission() {
        // Check whether the permission is already granted or not.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the permission using the permission launcher
            requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * created, as the Activity Result API requires. permissionRequest is not cleared after it is
     * answered.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                permissionRequest?.let { grantVideoCapture(it) }
            } else {
                permissionRequest?.deny()
            }
        }

    /**
     * The settings screen reports nothing about the permission, so its result is ignored and
     * CAMERA is checked again directly.
     */
    private val requestPermissionFromSettings =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionRequest?.let { grantVideoCapture(it) }
            } else {
                permissionRequest?.deny()
            }
        }

    /**
     * For example, resources [VIDEO_CAPTURE, AUDIO_CAPTURE] grant only video, while a request
     * without video is denied.
     */
    private fun grantVideoCapture(request: PermissionRequest) {
        val resources = request.resources
            .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
            .toTypedArray()
        if (resources.isNotEmpty()) request.grant(resources) else request.deny()
    }

    private fun handleUrlForLoading(url: String?) {
        if (url != null) {
            // Turns on pinch zoom with the on-screen zoom buttons hidden, only for document links.
            if (arguments?.getString("key_link") == "document_link") {
                binding.wvLink.settings.builtInZoomControls = true
                binding.wvLink.settings.displayZoomControls = false
            }
            binding.wvLink.loadUrl(url, viewModel.getHeader(requireContext()))
        } else
            requireActivity().finish()
    }

    /**
     * Only sets RESULT_CANCELED with the message extra; the caller finishes the activity.
     */
    private fun onError(message: String?) {
        parentActivity?.apply {
            val intent = Intent().apply { putExtra(MESSAGE, message) }
            setResult(Activity.RESULT_CANCELED, intent)
        }
    }

    /**
     * Like the other set* helpers, this sets the toolbar title and returns the link to load; the
     * cast to LinkViewerActivity throws under any other host.
     */
    private fun setPrivacy(link: Int): String {
        (requireActivity() as LinkViewerActivity).apply {
            setupTitle(R.string.privacy_header)
        }
        return getString(link)
    }

    private fun setPolicy(link: Int): String {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.policy_header)
        return getString(link)
    }

    private fun setOferta(link: String): String {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.offerta_title)
        return link
    }

    private fun setBonusFAQ(link: String): String {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.bonus_faq)
        return link
    }

    private fun setFaq(link: String): String {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.faq)
        return link
    }

    private fun setCovid(link: String?): String? {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.rules_of_entry)
        return link

    }
    private fun setOrder(link: String?): String? {
        (requireActivity() as LinkViewerActivity).setupTitle(R.string.pay_for_tour_title)
        return link
    }

    override fun onResume() {
        super.onResume()
        // Logs a payment screen view each time the order page resumes, including on return from
        // another screen.
        if(arguments?.getString("key_link") == "order_link") {
            statisticsTool.screenViewEvent("Payment Method", "LinkViewerFragment")
        }
    }

    /**
     * The download runs in GlobalScope and is not tied to the view lifecycle, so isViewNotNull is
     * checked on the main thread before the viewer is touched. The stream is closed on load, on
     * error, or when the view is gone. An IOException is only logged.
     */
    private fun loadPdf(link: String?, fileName: String?) {
        binding.apply {
            if (link != null) {
                parentActivity?.setupTitle(R.string.documents_label)
                wvLink.gone()
                pdfViewer.visible()
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val stream: InputStream = URL(link).openStream()
                        withContext(Dispatchers.Main) {
                            if (isViewNotNull()) {
                                pdfViewer.fromStream(stream).onError {
                                    it.printStackTrace()
                                    stream.close()
                                }
                                    .onLoad {
                                        hideProgress()
                                        stream.close()
                                        // If arguments exist but lack "document_category_id",
                                        // getInt returns 0; -1 is used only when there are no
                                        // arguments.
                                        val documentCategoryId = if (arguments != null) {
                                            requireArguments().getInt("document_category_id")
                                        } else -1
                                        // The download and share menu items appear only after the
                                        // PDF has loaded; both log the same event with the
                                        // category id, and share sends the link rather than the
                                        // file.
                                        parentActivity?.setMenuItem(R.id.download_item) {
                                            statisticsTool.mtDocsClickDownload(documentCategoryId)
                                            downloadFile(link = link, fileName = fileName.orEmpty(), ext = "pdf")
                                        }
                                        parentActivity?.setMenuItem(R.id.share_item) {
                                            statisticsTool.mtDocsClickDownload(documentCategoryId)
                                            shareText(textForShare = link)
                                        }
                                    }
                                    .load()
                            } else {
                                stream.close()
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }


    /**
     * Covers the content with the loader overlay and starts its animation; hideProgress reverses
     * both.
     */
    override fun showProgress() {
        binding.flLoaderBackgroundArea.visible()
        binding.lavLoaderMyTour.playAnimation()
    }

    override fun hideProgress() {
        binding.flLoaderBackgroundArea.gone()
        binding.lavLoaderMyTour.cancelAnimation()
    }

    /**
     * MESSAGE names both the query parameter read on failure and the result extra returned to the
     * caller.
     */
    companion object {
        const val MESSAGE = "message"
        const val EXTERNAL = "external"
        const val OPEN = "open"
        const val SUCCESS = "success"
        /**
         * The extras bundle becomes the fragment arguments that onViewCreated reads for key_link
         * and the other values.
         */
        fun newInstance(extras: Bundle?) = LinkViewerFragment().apply { arguments = extras }
    }
}
