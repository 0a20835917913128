/*
 * Shows one tour service's description, with a toolbar title, from strings passed in the launching
 * intent. The companion open method stores the name, description and optional title under fixed
 * extra keys. onCreate reads them back under the same keys, so both sides must change together.
 */
package kz.dalbera.presentation.screens.tour_order.tour_services

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.extention.setTextOrHtml
import kz.dalbera.databinding.ActivityTourServiceInfoBinding
import kz.dalbera.utils.tools.isHtml
import kz.dalbera.view.listeners.onSingleClick

class TourServiceInfoActivity : BaseAppActivity<ActivityTourServiceInfoBinding>(ActivityTourServiceInfoBinding::inflate) {

    companion object {
        fun open(activity: Activity, name: String?, description: String?, title: String? = null) {
            val intent = Intent(activity, TourServiceInfoActivity::class.java)
            intent.putExtra("description", description)
            intent.putExtra("name", name)
            intent.putExtra("KEY_TITLE", title)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val description = intent.getStringExtra("description")
        val name = intent.getStringExtra("name")
        val title = intent.getStringExtra("KEY_TITLE")

        binding.run {
            tvTourServiceInfo.setTextOrHtml(description)

            // An explicit title takes precedence. Otherwise the name is used, first converted from
            // HTML to plain text with Html.fromHtml when isHtml reports markup, so the toolbar
            // shows plain text.
            tbTourServiceInfo.title = title ?: if (name.isHtml())
                Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT).toString()
            else
                name

            tbTourServiceInfo.onSingleClick { finish() }
        }
    }

}
