/*
 * Full-screen host for the one developer screen chosen by the DeveloperModeTypes extra. fragment()
 * builds that screen, copies its invalidate and save callbacks, and hands it buttonActivation.
 * onCreate then binds the invalidate icon and the submit button to the copied callbacks. The
 * my-tour screen can end the activity with a result bundle through onBundledCallback. Companion
 * helpers start the activity and copy lists to the clipboard as JSON.
 */
package kz.dalbera.presentation.developer_mode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.databinding.ActivityDeveloperBinding
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperHostFragment
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperMyTourFragment
import kz.dalbera.presentation.developer_mode.developer_screens.DeveloperTourSearchInfoFragment
import kz.dalbera.view.listeners.onSingleClick

class DeveloperActivity : BaseAppActivityWithFragments<ActivityDeveloperBinding>(
    ActivityDeveloperBinding::inflate,
) {
    companion object {
        private const val KEY_DEVELOPER_TYPE: String = "key_developer_type"

        /**
         * Both launchers store the type under KEY_DEVELOPER_TYPE, which fragment() needs in order
         * to pick a screen.
         */
        fun <T : BaseAppActivity<*>> open(activity: T, type: DeveloperModeTypes) {
            val intent = Intent(activity, DeveloperActivity::class.java)
            intent.putExtra(KEY_DEVELOPER_TYPE, type)
            activity.startActivity(intent)
        }

        const val DEVELOPER_MODE_REQUEST_CODE = 1053

        fun <T : BaseAppActivity<*>> openWithResult(activity: T, type: DeveloperModeTypes) {
            val intent = Intent(activity, DeveloperActivity::class.java)
            intent.putExtra(KEY_DEVELOPER_TYPE, type)
            // The result set by onBundledCallback comes back to the launching activity under
            // DEVELOPER_MODE_REQUEST_CODE.
            activity.startActivityForResult(intent, DEVELOPER_MODE_REQUEST_CODE)
        }

        /**
         * Serializes the whole list in one pass. Gson writes a null list as the text null. The
         * clip gets an empty label.
         */
        fun copyTestJson1(context: Context, list: List<Any>?) {
            val gson = Gson()
            val line = gson.toJson(list)
            val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", line)
            myClipboard.setPrimaryClip(clip)
        }

        /**
         * Each inner list is serialized on its own, and the outer list of strings is serialized
         * again. For example, [[1,2],["a"]] becomes ["[1,2]","[\"a\"]"], a JSON array of escaped
         * JSON strings.
         */
        fun copyTestJson(context: Context, list: List<List<Any>>) {
            val gson = Gson()
            val newList: List<String> = list.map { gson.toJson(it) }
            val line = gson.toJson(newList)

            val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", line)
            myClipboard.setPrimaryClip(clip)
        }
    }

    override fun getContainerID(): Int = R.id.flContainerDeveloper

    /**
     * These start as no-ops and are replaced by the fragment's callbacks in fragment().
     */
    private var onInvalidateCallback: () -> Unit = {}
    private var onSaveCallback: () -> Unit = {}

    override fun fragment(): BaseDeveloperFragment<*> {
        // If the extra is missing, the value is null and the cast to a non-null type throws. Only
        // open and openWithResult guarantee the extra is set.
        val type = intent.extras?.getSerializable(KEY_DEVELOPER_TYPE) as DeveloperModeTypes
        val fragment = when (type) {
            DeveloperModeTypes.TYPE_HOSTS -> {
                DeveloperHostFragment.newInstance()
            }
            DeveloperModeTypes.TYPE_MY_TOUR_PACKAGES -> {
                // The my-tour screen gets all intent extras and a way to finish this activity with
                // a result.
                DeveloperMyTourFragment.newInstance(intent.extras, ::onBundledCallback)
            }
            DeveloperModeTypes.TYPE_TOUR_SEARCH_INFO -> {
                DeveloperTourSearchInfoFragment.newInstance()
            }
        }
        // The fields are reassigned here, but listeners that were already bound keep the values
        // they received when they were bound.
        onInvalidateCallback = fragment.onInvalidateCallback
        onSaveCallback = fragment.onSaveCallback
        fragment.setActiveButtonCallback(::buttonActivation)
        return fragment
    }

    /**
     * Puts the screen's bundle into the result intent with RESULT_OK, then closes the activity so
     * the caller receives it.
     */
    private fun onBundledCallback(bundle: Bundle) {
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun buttonActivation(isEnable: Boolean) {
        binding.btnSubmitDeveloper.isEnabled = isEnable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // Init close button
            tvVersionDeveloper.text = "2.6.21"
            tbDeveloper.setNavigationOnClickListener { onBackPressed() }

            // Save logic
            ivInvalidateDeveloper.onSingleClick(onInvalidateCallback)
            // Both onSingleClick calls receive the callback values held at this moment. They reach
            // the fragment only if fragment() has already reassigned the fields; otherwise they
            // stay the empty defaults.
            btnSubmitDeveloper.onSingleClick(onSaveCallback)
        }
    }
}
