/*
 * One-shot layout listener that, after the view is laid out, replaces the icon of the bottom
 * navigation item at the activity's notification position with the given drawable.
 */
package kz.dalbera.presentation.screens.main

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class NotificationIconLayoutListener(
    private val activity: MainActivity,
    @DrawableRes
    private val icon: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed before the update so the icon is set once, not on every later layout.
        view.removeOnLayoutChangeListener(this)
        with(activity.binding.bnvMain.menu) {
            getItem(activity.notificationViewPosition).icon = ContextCompat.getDrawable(activity, icon)
        }
    }
}
