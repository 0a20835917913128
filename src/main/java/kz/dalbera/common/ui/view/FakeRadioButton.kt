package kz.dalbera.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kz.dalbera.common.R

/**
 * Fake radio button which can change view via isChecked() function
 */
class FakeRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Starts false with no image set until isChecked(Boolean) is first called.
     */
    private var isChecked = false

    /**
     * update view
     */
    private fun handleCheckState(isChecked: Boolean) {
        setImageResource(if (isChecked) {
            R.drawable.ic_radio_button_on
        } else {
            R.drawable.ic_radio_button_off
        })
    }

    /**
     * change check states and save it
     */
    fun isChecked(isChecked: Boolean) : Boolean {
        // Only this instance changes; unchecking other buttons in a group is left to the caller.
        this.isChecked = isChecked
        handleCheckState(isChecked)
        return this.isChecked
    }
}
