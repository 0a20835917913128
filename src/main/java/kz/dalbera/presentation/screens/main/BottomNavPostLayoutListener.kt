/*
 * One-shot layout listener that runs the activity's welcome-bonus dialog check once the bottom
 * navigation view has been laid out.
 */
package kz.dalbera.presentation.screens.main

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavPostLayoutListener(
    private val bottomNav: BottomNavigationView,
    private val activity: MainActivity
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
        // Unregistering first means the check runs once, not on every later layout pass.
        view.removeOnLayoutChangeListener(this)
        // Posting defers the check until the current layout pass has finished.
        bottomNav.post {
            activity.checkShowWelcomeBonusDialog()
        }
    }
}
