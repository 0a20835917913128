/*
 * Hosts the chat screen. It adds a JivoChatFragment once, passes the user's name and phone to the
 * Jivo setup when a profile arrives within the hour window, and shows an online or offline
 * subtitle based on the current hour in Asia/Almaty. The caller's case string travels in the
 * launching Intent and is logged when the screen closes through back press or toolbar navigation.
 * Each run of onCreate clears the unread-chat flag in preferences.
 */
package kz.dalbera.presentation.screens.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import com.jivosite.sdk.ui.chat.JivoChatFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.dalbera.R
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.core.extention.observe
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.ActivityChatBinding
import kz.dalbera.utils.jivo.JivoInitializer
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick

class ChatActivity : BaseAppActivity<ActivityChatBinding>(ActivityChatBinding::inflate) {

    private val viewModel: ChatViewModel by viewModel()
    private val htKzAppPreferences: HtKzAppPreferences by inject()
    private val statisticsTool: StatisticsTool by inject()
    private val jivoInitializer: JivoInitializer by inject()

    companion object {

        private const val KAZAKHSTAN_TIME_ZONE = "Asia/Almaty"

        fun open(activity: Activity, fromWhichCase: String?) {
            activity.startActivity(Intent(activity, ChatActivity::class.java).also {
                // onBackPressed reads back this same extra key, so the two strings must match.
                it.putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase)
            })
        }
    }

    override fun onBackPressed() {
        statisticsTool.logEventCloseChat(intent.getStringExtra("KEY_FROM_WHICH_CASE_VALUE"))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment(savedInstanceState)

        binding.apply {
            // Toolbar navigation goes through onBackPressed so that the close event is logged
            // there too.
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            observe(viewModel.userProfileLiveData) {
                // This is the hour in Almaty minus one. For example, 14:30 gives 13, which passes
                // the inclusive 8..20 check.
                val time = getAstanaTimeMillis().get(Calendar.HOUR_OF_DAY) - 1
                if (time in 8..20) {
                    // A missing profile or name part becomes an empty string, and trim removes the
                    // joining space, so a first name alone comes out without a trailing space.
                    val name = ((it?.firstName ?: "") + " " + (it?.secondName ?: "")).trim()
                    startJivo(name, it?.phone ?: "")
                }
            }


            // When the profile load fails, Jivo is still set up, but with no arguments.
            observe(viewModel.failure) {
                jivoInitializer.setupJivo()
            }
        }

        htKzAppPreferences.setHasUnreadChatMessage(value = false)
        binding.phone.onSingleClick {
        }
        checkKazakhstanTime()
    }

    fun checkKazakhstanTime() {
        val time = getAstanaTimeMillis().get(Calendar.HOUR_OF_DAY) - 1
        // Unlike the profile check, both bounds here are exclusive, so an adjusted hour of 8 or 20
        // shows the offline subtitle.
        if (time < 20 && time > 8) {
            binding.toolbar.subtitle = getString(R.string.we_online)
        } else {
            binding.toolbar.subtitle = getString(R.string.we_offline)
        }
    }

    fun startJivo(clientName: String = "", phone: String = "") {
        jivoInitializer.setupJivo(clientName, phone)
    }

    private fun addFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flContainerChat, fragment())
                .commit()
        }
    }

    private fun fragment(): JivoChatFragment {
        return JivoChatFragment()
    }

    fun getAstanaTimeMillis(
        zoneId: String = KAZAKHSTAN_TIME_ZONE
    ): Calendar {
        val taskCal: Calendar = Calendar.getInstance(Locale("ru", "RU"))
        val destZone = TimeZone.getTimeZone(zoneId)
        val localeZone = TimeZone.getDefault()
        // getOffset takes the daylight saving of both zones at this moment into account.
        val now = System.currentTimeMillis()
        // This shifts the instant by the difference between the target zone's offset and the
        // device zone's offset. The calendar reads its fields in the device zone, so after the
        // shift it shows the target wall-clock time. For example, a device at UTC+1 and a target
        // at UTC+6 adds five hours.
        val offset: Long = (destZone.getOffset(now) - localeZone.getOffset(now)).toLong()
        taskCal.timeInMillis = now + offset
        return taskCal
    }

    fun getSimpleDate(
        zoneId: String = KAZAKHSTAN_TIME_ZONE
    ): String {
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale(
                "ru",
                "RU"
            )
        )
        val neededTimeZone = TimeZone.getTimeZone(zoneId)

        dateFormat.timeZone = neededTimeZone

        // The formatter's zone, not the device's, decides which wall-clock time is printed for the
        // current instant.
        return dateFormat.format(Calendar.getInstance().time)
    }
}
