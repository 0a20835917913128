/*
 * Activity-result contract that opens this app's page in the system notification settings. It
 * takes no input and parses no result, since that settings screen returns nothing the app reads.
 */
package kz.dalbera.service.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract

class NotificationSettingsContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
        /*nothing*/
    }
}
