package kz.dalbera.presentation.screens.http_hotel_list.tutorial.fragments

import android.os.Bundle
import android.view.View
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
     * Must be assigned before the view is created, because onViewCreated reads it and an unset
     * value throws UninitializedPropertyAccessException.
     */
    lateinit var model: TutorialHowToBuyModel
    /**
     * Scoped to the activity, so every tutorial page sends its next clicks to the same view model
     * instance.
     */
    private val viewModel by activityViewModel<TutorialHowToBuyTourViewModel>()
    private val analyticLogger by inject<TutorialHowToBuyTourLogger>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A null background leaves whatever image the layout already sets.
            model.background?.let {
                background.setImageResource(it)
            }
            title.text = getString(model.title)
            emoji.setImageResource(model.emoji)
            description.text = getString(model.description)

            next.onSingleClick {
                viewModel.uiEvent(TutorialHowToBuyTourUIEvent.OnNextScreenClicked)
            }
            // The indicator gets this page's position and the fixed maximum count shared by all
            // pages.
            positionList.adapter =
                TutorialPositionAdapter(model.tutorialPosition, TutorialHowToBuyModel.maxTutorialsCount)
        }
    }
}
