/*
 * Shows a how-to-buy-tour tutorial page without a background image, built from a
 * TutorialHowToBuyModel held in the fragment's arguments. newInstance stores the model, and
 * onViewCreated reads it lazily to fill the emoji, title and description and to set up the
 * position indicator. The next button sends its click to the view model scoped to the activity,
 * where the other tutorial pages also send theirs.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentHowToBuyTourFinalBinding
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.adapter.TutorialPositionAdapter
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.analytics.TutorialHowToBuyTourLogger
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.model.TutorialHowToBuyModel
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.ui_event.TutorialHowToBuyTourUIEvent
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.viewmodel.TutorialHowToBuyTourViewModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TutorialHowToBuyTourFinalFragment :
    BaseAppFragment<FragmentHowToBuyTourFinalBinding>(FragmentHowToBuyTourFinalBinding::inflate) {
    /**
     * Read from the arguments set by newInstance, so a page the fragment manager restores keeps its
     * model.
     */
    private val model by lazy {
        // Fails with IllegalArgumentException when onViewCreated first reads it, if the arguments
        // lack the model.
        requireNotNull(arguments?.getParcelable<TutorialHowToBuyModel>(MODEL))
    }
    /**
     * Same activity-scoped instance the content pages use, so their clicks all arrive in one
     * place.
     */
    private val viewModel by activityViewModel<TutorialHowToBuyTourViewModel>()
    private val analyticLogger by inject<TutorialHowToBuyTourLogger>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            emoji.setImageResource(model.emoji)
            title.text = getString(model.title)
            description.text = getString(model.description)
            // Uses the same event as the content pages; this fragment leaves the next step to the
            // view model.
            next.onSingleClick {
                viewModel.uiEvent(TutorialHowToBuyTourUIEvent.OnNextScreenClicked)
            }
            // The position comes from this page's model, and the maximum comes from the shared
            // companion value used by every page.
            positionView.adapter =
                TutorialPositionAdapter(model.tutorialPosition, TutorialHowToBuyModel.maxTutorialsCount)
        }
    }

    companion object {
        private const val MODEL = "model"

        /**
         * Use this instead of the bare constructor; otherwise arguments stay null and reading the
         * model throws.
         */
        fun newInstance(model: TutorialHowToBuyModel) = TutorialHowToBuyTourFinalFragment()
            .apply { arguments = bundleOf(MODEL to model) }
    }
}
