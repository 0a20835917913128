/*
 * Shows a modal dialog where the user picks one of two languages and one of two currencies. Each
 * option tap highlights that button, resets its sibling and stores a TutorialUIEvent built from
 * the host activity. It then re-checks whether both choices are held, which enables Continue. On
 * Continue, both choices are logged to analytics and forwarded to the activity-scoped
 * TutorialViewModel, currency first, and the dialog closes.
 */
package kz.dalbera.feature.language_and_currency.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kz.dalbera.R
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.databinding.DialogLanguageAndCurrencySelectBinding
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import kz.dalbera.feature.tutorial.event.TutorialUIEvent
import kz.dalbera.feature.tutorial.viewmodel.TutorialViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LanguageAndCurrencySelectDialog: DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws an uninitialized-property error.
     */
    private lateinit var _binding: DialogLanguageAndCurrencySelectBinding

    /**
     * Scoped to the activity, so the forwarded events reach the same view model the host activity
     * and its other fragments share.
     */
    private val tutorialViewModel: TutorialViewModel by activityViewModel()

    /**
     * Stays null until a currency button is tapped, and validateContinueBtn reads that nullness; a
     * later tap replaces the earlier event.
     */
    private var selectedCurrency: TutorialUIEvent? = null
    private var selectedLanguage: TutorialUIEvent? = null

    private val languageAndCurrencyAnalyticsLogger by inject<LanguageAndCurrencyAnalyticsLogger>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLanguageAndCurrencySelectBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls setStyle in onCreate because the style has to be set before the dialog window is
        // built.
        setStyle(STYLE_NORMAL, R.style.PopupDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.apply {
            btnLanguageKZ.setDebounceClickListener {
                selectBtn(btnLanguageKZ, tvLanguageKZ)
                unselectBtn(btnLanguageRU, tvLanguageRU)
                // requireActivity throws if the fragment is detached, so the event captures the
                // live host activity at tap time.
                selectedLanguage = TutorialUIEvent.OnClickKzLang(requireActivity())
                validateContinueBtn()
            }
            btnLanguageRU.setDebounceClickListener {
                selectBtn(btnLanguageRU, tvLanguageRU)
                unselectBtn(btnLanguageKZ, tvLanguageKZ)
                selectedLanguage = TutorialUIEvent.OnClickRusLang(requireActivity())
                validateContinueBtn()
            }
            btnCurrencyKzt.setDebounceClickListener {
                selectBtn(btnCurrencyKzt, tvCurrencyKzt)
                unselectBtn(btnCurrencyUsd, tvCurrencyUsd)
                selectedCurrency = TutorialUIEvent.OnClickKztCurrency(requireActivity())
                validateContinueBtn()
            }
            btnCurrencyUsd.setDebounceClickListener {
                selectBtn(btnCurrencyUsd, tvCurrencyUsd)
                unselectBtn(btnCurrencyKzt, tvCurrencyKzt)
                selectedCurrency = TutorialUIEvent.OnClickUsdCurrency(requireActivity())
                validateContinueBtn()
            }
            btnContinue.setDebounceClickListener {
                // Runs before any event is dispatched, with the view model turning each stored
                // event into its value.
                languageAndCurrencyAnalyticsLogger.settingsChooserClickApply(
                    tutorialViewModel.convertUiEventToValue(selectedLanguage),
                    tutorialViewModel.convertUiEventToValue(selectedCurrency),
                )

                // Forwards the currency before the language and skips whichever is still null.
                selectedCurrency?.apply {
                    tutorialViewModel.onUiEvent(this)
                }
                selectedLanguage?.apply {
                    tutorialViewModel.onUiEvent(this)
                }
                dismiss()
            }
        }
    }

    /**
     * Selected and unselected looks differ only in background drawable and text colour, so the two
     * helpers must stay mirrored.
     */
    private fun selectBtn(btn: View, text: TextView) {
        btn.setBackgroundResource(R.drawable.shape_with_stroke_background_round_corners_selected)
        text.setTextColor(ContextCompat.getColor(text.context, R.color.colorPrimary))
    }

    private fun unselectBtn(btn: View, text: TextView) {
        btn.setBackgroundResource(R.drawable.shape_with_stroke_background_round_corners)
        text.setTextColor(ContextCompat.getColor(text.context, R.color.black))
    }

    // Continue is available only once both a language and a currency are chosen
    private fun validateContinueBtn() {
        _binding.btnContinue.isEnabled = selectedCurrency != null && selectedLanguage != null
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            LanguageAndCurrencySelectDialog().apply {
                // Back presses and outside taps cannot close the dialog, so the Continue handler's
                // dismiss is the only exit this class provides.
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
    }

}
