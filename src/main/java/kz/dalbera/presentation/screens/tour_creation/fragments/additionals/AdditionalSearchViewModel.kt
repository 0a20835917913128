/*
 * Supplies the additional-search options: a fixed star-rating list and meals loaded through
 * MealsLoadUseCase, each published through its own LiveData for observers.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.additionals

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.interactor.MealsLoadUseCase
import kz.dalbera.presentation.model.MealModel

class AdditionalSearchViewModel(private val mealsLoadUseCase: MealsLoadUseCase) : BaseAppViewModel() {

    val starLiveData = MutableLiveData<List<Int>>()
    val mealsLiveData = MutableLiveData<List<MealModel>>()

    fun loadStarsList() {
        starLiveData.value = listOf(5, 4, 3, 2)
    }

    fun loadMealsList(isHotelFlow: Boolean) {
        mealsLoadUseCase.invoke(isHotelFlow) {
            // Failures go to handleFailure; a successful meal list replaces mealsLiveData's value.
            it.either(::handleFailure, mealsLiveData::setValue)
        }
    }
}
