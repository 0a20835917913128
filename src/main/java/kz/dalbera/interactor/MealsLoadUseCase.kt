/*
 * Loads the meal list, keeps only the meals usable in the chosen search flow and converts each one
 * to a MealModel.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.MealModel

class MealsLoadUseCase(private val repository: SearchStartRepository)
    :UseCase<List<MealModel>, Boolean>() {
    override suspend fun run(params: Boolean): Either<Failure, List<MealModel>> {
        val list =repository.getMealsList().filter {
            // true keeps meals flagged for the hotel flow and false keeps those flagged for the
            // tour flow. For example, a meal with supportsHotelFlow true and supportsTourFlow
            // false survives only when params is true.
            if (params){
                it.supportsHotelFlow
            }else{
                it.supportsTourFlow
            }
        }.map { MealModel.convertFromEntity(it) }
       return Either.Right(list)
    }
}
