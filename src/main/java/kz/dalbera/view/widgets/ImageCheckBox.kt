/*
 * An ImageView that keeps a checked flag and exposes it as the drawable state state_checked, so a
 * selector drawable can show checked and unchecked images; clicks set through setOnCheckListener
 * flip the flag.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class ImageCheckBox : AppCompatImageView, Checkable {

    private var mChecked: Boolean = false

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun toggle() {
        isChecked = !mChecked
    }

    fun setOnCheckListener(callback: (Boolean) -> Unit) {
        // Replaces any click listener; the callback receives the state after toggling, e.g. true
        // on the first click from unchecked.
        super.setOnClickListener {
            toggle()
            callback(isChecked)
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
