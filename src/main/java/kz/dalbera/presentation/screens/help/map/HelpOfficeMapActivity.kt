/*
 * Shows a map screen for help offices by hosting HelpOfficeMapFragment in the flOfficeMap
 * container. The fragment receives the starting intent's extras as its arguments. The screen's own
 * views are a back button that closes it and a title that the hosted code can set per city through
 * changeTitle.
 */
package kz.dalbera.presentation.screens.help.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kz.dalbera.R
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.ActivityHelpMapsBinding
import kz.dalbera.view.listeners.onSingleClick

class HelpOfficeMapActivity :
    BaseAppActivityWithFragments<ActivityHelpMapsBinding>(ActivityHelpMapsBinding::inflate) {

    companion object {
        const val CITY_ID = "city_id"
        const val POSITION = "position"
        /**
         * The returned intent carries no extras, so callers add any values the fragment needs
         * before starting the activity.
         */
        fun getIntent(activity: Activity) = Intent(activity, HelpOfficeMapActivity::class.java)
    }

    /**
     * The extras Bundle is handed over as-is, so every extra put on the starting intent reaches
     * the fragment unchanged.
     */
    override fun fragment(): BaseAppFragment<*> = HelpOfficeMapFragment().apply { arguments = intent.extras }

    override fun getContainerID(): Int = R.id.flOfficeMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivHelpMapBack.onSingleClick { finish() }
    }

    /**
     * The city name is inserted into the help_map_title format string, so that resource needs a
     * matching placeholder.
     */
    fun changeTitle(cityName: String) {
        binding.tvHelpMapTitle.text = String.format(getString(R.string.help_map_title), cityName)
    }
}
