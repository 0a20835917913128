/*
 * Builds a short snackbar pinned to the top by changing its own view's gravity; callers still call
 * show().
 */
package kz.dalbera.view.widgets

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Short snackbar shown at the top of the screen instead of the bottom.
 */
object TopSnackBar {

    fun make(view: View, text: CharSequence): Snackbar =
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).apply {
            // Gravity is set only for coordinator or frame layout params; under other parents the
            // snackbar stays where it was.
            when (val params = this.view.layoutParams) {
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
}
