package kz.dalbera.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kz.dalbera.common.R

/**
 * Fake check button "checkbox" which can change view via isChecked() function
 */
class FakeCheckBoxButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts false, but no image is set here until isChecked(Boolean) is first called, so whatever
     * image the layout gives shows until then.
     */
    private var isChecked = false

    /**
     * update view
     */
    private fun handleCheckState(isChecked: Boolean) {
        setImageResource(if (isChecked) {
            R.drawable.ic_checkbox_checked
        } else {
            R.drawable.ic_checkbox_unchecked
        })
    }

    /**
     * change check states and save it
     */
    fun isChecked(isChecked: Boolean) : Boolean {
        this.isChecked = isChecked
        handleCheckState(isChecked)
        // Returns the stored value, which is always the argument.
        return this.isChecked
    }
}
