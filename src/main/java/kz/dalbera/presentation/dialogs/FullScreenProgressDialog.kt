/*
 * Shows a full-screen dialog with a transparent, undimmed window whose layout displays a progress
 * view. show adds the dialog only when it is not already added or visible and no fragment holds
 * the tag, and it swallows any exception.
 */
package kz.dalbera.presentation.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.extension.visible

class FullScreenProgressDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog is null-checked, so this window styling is skipped if no dialog exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.full_screen_progress_layout, container, false)
        val progressLayout = rootView.findViewById<View>(R.id.progressLayout)
        progressLayout?.visible()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return rootView
    }

    override fun getTheme() = R.style.FullScreenDialog

    @SuppressLint("ChimberCommit")
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isAdded && !isVisible && manager.findFragmentByTag(tag) == null) {
                // The remove call is queued ahead of the add that DialogFragment.show performs, in
                // the same transaction that method commits.
                super.show(manager.beginTransaction().remove(this), tag)
            }
        } catch (ex: Exception) {
            // failures to show the dialog are ignored
        }
    }
}
