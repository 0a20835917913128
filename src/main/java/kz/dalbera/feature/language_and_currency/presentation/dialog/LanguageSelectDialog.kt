/*
 * Shows a non-cancelable dialog with two language buttons. Each button sends a language event,
 * carrying the host activity, to the activity-scoped TutorialViewModel and then closes the dialog.
 * The binding is assigned in onCreateView, which runs before onViewCreated reads it.
 */
package kz.dalbera.feature.language_and_currency.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.databinding.DialogLanguageSelectBinding
import kz.dalbera.feature.tutorial.event.TutorialUIEvent
import kz.dalbera.feature.tutorial.viewmodel.TutorialViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LanguageSelectDialog : DialogFragment() {

    private lateinit var _binding: DialogLanguageSelectBinding
    /**
     * Scoped to the host activity, so this is the same ViewModel instance the activity and its
     * other fragments use.
     */
    private val viewModel: TutorialViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogLanguageSelectBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.PopupDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.btnLanguageKZ.setOnClickListener {
            // The event is sent before dismiss(), while the fragment is still attached and
            // requireActivity() can return the activity.
            viewModel.onUiEvent(TutorialUIEvent.OnClickKzLang(requireActivity()))
            dismiss()
        }

        _binding.btnLanguageRU.setOnClickListener {
            viewModel.onUiEvent(TutorialUIEvent.OnClickRusLang(requireActivity()))
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fr = LanguageSelectDialog()
            // Back press and outside taps cannot close it, so the user has to pick a language.
            fr.isCancelable = false
            // fr.tag is still null here because the fragment has not been added yet, so the dialog
            // is shown with no tag.
            fr.show(
                fragmentManager,
                fr.tag
            )
        }
    }
}
