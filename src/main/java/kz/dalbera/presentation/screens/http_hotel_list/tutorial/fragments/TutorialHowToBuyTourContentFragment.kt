/*
 * Shows one page of the how-to-buy-tour tutorial, built from a TutorialHowToBuyModel passed in the
 * fragment's arguments. newInstance stores the model, and onViewCreated reads it lazily. It then
 * fills the title, emoji, description and optional background, and sets up the position indicator.
 * A click on the next button goes to the view model shared with the activity.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentTutorialHowToBuyContentBinding
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.adapter.TutorialPositionAdapter
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.analytics.TutorialHowToBuyTourLogger
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.model.TutorialHowToBuyModel
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.ui_event.TutorialHowToBuyTourUIEvent
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.viewmodel.TutorialHowToBuyTourViewModel
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TutorialHowToBuyTourContentFragment :
    BaseAppFragment<FragmentTutorialHowToBuyContentBinding>(FragmentTutorialHowToBuyContentBinding::inflate) {
    /**
     * Read from the arguments set by newInstance, so a page the fragment manager restores keeps its
     * model.
     */
    private val model by lazy {
        // Throws IllegalArgumentException on first access, which happens in onViewCreated, if the
        // fragment was created without newInstance.
        requireNotNull(arguments?.getParcelable<TutorialHowToBuyModel>(MODEL))
    }
    /**
     * Scoped to the hosting activity, so every tutorial page in that activity sends its events to
     * one shared instance.
     */
    private val viewModel by activityViewModel<TutorialHowToBuyTourViewModel>()
    private val analyticLogger by inject<TutorialHowToBuyTourLogger>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only background is nullable; when it is null the image view keeps what the layout
            // gives it.
            model.background?.let {
                background.setImageResource(it)
            }
            title.text = getString(model.title)
            emoji.setImageResource(model.emoji)
            description.text = getString(model.description)

            // The page does not navigate by itself; it only reports OnNextScreenClicked to the
            // shared view model.
            next.onSingleClick {
                viewModel.uiEvent(TutorialHowToBuyTourUIEvent.OnNextScreenClicked)
            }
            // Gets this page's position and the maximum from TutorialHowToBuyModel's companion, so
            // every page passes the same maximum.
            positionList.adapter =
                TutorialPositionAdapter(model.tutorialPosition, TutorialHowToBuyModel.maxTutorialsCount)
        }
    }

    companion object {
        /**
         * Key shared by newInstance and the model reader; changing it in only one place makes the
         * model lookup fail.
         */
        private const val MODEL = "model"

        fun newInstance(model: TutorialHowToBuyModel) = TutorialHowToBuyTourContentFragment()
            .apply { arguments = bundleOf(MODEL to model) }
    }
}
