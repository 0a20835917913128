/*
 * Fills an error panel binding from an ErrorModel through Builder, then shows or hides that panel
 * on demand. showStub is meant to follow build. It stores the retry callback and wires the reload
 * button to it.
 */
package kz.dalbera.view.widgets.stub

import android.content.Context
import androidx.core.content.ContextCompat
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.view.listeners.onSingleClick

class ErrorStubDelegate constructor(
    private val rootView: PartNoConnectionBinding
) {

    var callback: (() -> Unit)? = null

    fun showStub(callback: (() -> Unit)? = null, isShown: (() -> Unit)? = null, isClickEnable: Boolean) {
        this.callback = callback
        // Runs before the panel is made visible.
        isShown?.invoke()
        rootView.run {
            flErrorPart.visible()
            // Reads callback at click time, so a later assignment to callback replaces the retry
            // action.
            btnReloadErrorPart.onSingleClick { this@ErrorStubDelegate.callback?.invoke() }
            btnReloadErrorPart.isEnabled = isClickEnable
        }
    }

    fun hideStub() {
        rootView.run {
            flErrorPart.gone()
        }
    }

    object Builder {

        fun build(context: Context, errorModel: ErrorModel, rootView: PartNoConnectionBinding): ErrorStubDelegate {
            val delegate = ErrorStubDelegate(rootView)
            rootView.run {
                tvTitleErrorPart.text = errorModel.title
                tvTextErrorPart.text = errorModel.text
                // imageID is loaded as a drawable resource from the given context.
                ivErrorPart.setImageDrawable(ContextCompat.getDrawable(context, errorModel.imageID))
                btnReloadErrorPart.text = errorModel.actionText
            }
            return delegate
        }
    }
}
