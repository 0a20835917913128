/*
 * Lets a developer view and change the REST and socket host addresses that the app stores. The
 * fields are filled from the injected persistence cache, and each edit re-checks both values and
 * passes the result to setIsButtonActive. Saving writes both hosts back, then closes the task's
 * activities and relaunches from the splash screen. Resetting writes fixed default hosts to both
 * the cache and the fields.
 */
package kz.dalbera.presentation.developer_mode.developer_screens

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.URLUtil
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.databinding.FragmentDeveloperHostsBinding
import kz.dalbera.presentation.developer_mode.BaseDeveloperFragment
import kz.dalbera.presentation.screens.splash.SplashActivity
import org.koin.android.ext.android.inject

class DeveloperHostFragment :
    BaseDeveloperFragment<FragmentDeveloperHostsBinding>(FragmentDeveloperHostsBinding::inflate) {

    private val persistenceCache by inject<DeveloperModePersistenceCache>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tilResttDeveloper.editText?.setText(persistenceCache.restHost)
        binding.tilSocketDeveloper.editText?.setText(persistenceCache.wampHost)

        // Both fields share one check, so an edit in either one re-validates both values together.
        binding.tilResttDeveloper.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setIsButtonActive(isButtonActive())
            }

        })

        binding.tilSocketDeveloper.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setIsButtonActive(isButtonActive())
            }

        })
    }

    /**
     * The cache is written before the fields are reset, so the defaults are stored even though the
     * text listeners also fire on setText.
     */
    override fun invalidate() {
        persistenceCache.writeRestHost("https://api.company.example/common/")
        persistenceCache.writeWampHost("wss://ws.company.example/ws-mobile/")

        binding.tilResttDeveloper.editText?.setText("https://api.company.example/common/")
        binding.tilSocketDeveloper.editText?.setText("wss://ws.company.example/ws-mobile/")
    }

    override fun saveChanges() {
        val restHost = binding.tilResttDeveloper.getText()
        val wampHost = binding.tilSocketDeveloper.getText()

        persistenceCache.writeRestHost(
            if (restHost.last() != '/') {
                restHost + "/"
            } else {
                restHost
            }
        )
        persistenceCache.writeWampHost(wampHost)

        // finishAffinity closes every activity in this task before SplashActivity starts, so the
        // app starts again after the new hosts are written.
        requireActivity().finishAffinity()
        startActivity(Intent(requireActivity(), SplashActivity::class.java))
    }

    private fun isButtonActive(): Boolean {
        return validateSocketUrl(binding.tilSocketDeveloper.getText()) && validateRestUrl(binding.tilResttDeveloper.getText())
    }

    private fun validateRestUrl(restUrl: String): Boolean {
        return restUrl.isNotBlank() && URLUtil.isValidUrl(binding.tilResttDeveloper.getText())
                && !restUrl.replace(HTTP, "").isNullOrBlank()
                && !restUrl.replace(HTTPS, "").isNullOrBlank()
    }

    /**
     * The socket host only has to be non-blank; its scheme and format are not checked.
     */
    private fun validateSocketUrl(socketUrl: String): Boolean {
        return socketUrl.isNotBlank()
    }

    companion object {
        const val HTTP = "http://"
        const val HTTPS = "https://"

        fun newInstance(): DeveloperHostFragment {
            return DeveloperHostFragment()
        }
    }

}
