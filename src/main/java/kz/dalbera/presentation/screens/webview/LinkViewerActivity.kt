/*
 * Hosts one link-viewing fragment in a container of the activity layout and gives that fragment
 * toolbar helpers to call. fragment() builds the fragment from the launch intent's extras, first
 * putting the intent scheme under KEY_LINK when one is set. setupTitle and setMenuItem configure
 * the toolbar. Both setupTitle overloads make the navigation button close the screen with
 * RESULT_CANCELED.
 */
package kz.dalbera.presentation.screens.webview

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityPrivacyPolicyBinding

class LinkViewerActivity :
    BaseAppActivityWithFragments<ActivityPrivacyPolicyBinding>(ActivityPrivacyPolicyBinding::inflate) {

    // A link passed as the intent scheme overrides the one in the extras
    override fun fragment(): BaseAppFragment<*> = LinkViewerFragment.newInstance(intent.extras?.apply {
        // If the intent has no extras, the safe call yields null and this block is skipped, so
        // newInstance gets null even when a scheme is present.
        if (intent.scheme != null) putString(KEY_LINK, intent.scheme)
    })

    /**
     * The layout container that receives the fragment returned by fragment().
     */
    override fun getContainerID() = R.id.flContainerWebView

    companion object {
        /**
         * Request codes and extra keys for callers; KEY_LINK is the key that fragment() overwrites
         * with the intent scheme.
         */
        const val REQUEST_CODE = 301
        const val REQUEST_CODE_MVP_REDIRECT = 302

        const val BONUS_FAQ_LINK = "bonus_faq_link"
        const val FAQ_LINK = "faq_link"
        const val ORDER_LINK = "order_link"
        const val COVID_LINK = "covid_link"
        const val KEY_LINK = "key_link"
        const val DOCUMENT_LINK = "document_link"
        const val DOCUMENT_CATEGORY_ID = "document_category_id"
        const val DOCUMENT_NAME = "document_name"
        const val FROM_MY_TOUR = "fromMyTour"

        fun getIntent(activity: Activity) =
            Intent(activity, LinkViewerActivity::class.java)
    }

    /**
     * The id must name an item already in the toolbar menu. The item is made visible and its icon
     * tinted white, and the listener returns true to mark the click as consumed.
     */
    fun setMenuItem(id: Int, callback: () -> Unit) {
        binding.tbWebActivity.menu.findItem(id)
            .also {
                it.isVisible = true
                it.icon?.setTint(ContextCompat.getColor(this, R.color.white))
            }.setOnMenuItemClickListener {
                callback.invoke()
                true
            }
    }

    /**
     * Calling either overload also wires the back arrow, so the arrow only cancels and finishes
     * after setupTitle has run.
     */
    fun setupTitle(titleStr: String) {
        binding.tbWebActivity.apply {
            setTitle(titleStr)
            setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Works like the String overload after resolving the resource id.
     */
    fun setupTitle(@StringRes titleId: Int) {
        binding.tbWebActivity.apply {
            setTitle(getString(titleId))
            setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
