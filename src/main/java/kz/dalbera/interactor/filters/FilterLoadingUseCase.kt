/*
 * Asks the repository for the filter model of a category and wraps it for the caller: a non-null
 * FilterModel becomes Right, a null one becomes Left with Failure.NoDataError.
 */
package kz.dalbera.interactor.filters

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.filter.FilterModel
import kz.dalbera.presentation.model.filter.FilterResultModel

/**
 * Обработчик запроса фильтров.
 */
class FilterLoadingUseCase(private val repository: SearchProcessRepository) :
    UseCase<FilterModel, FilterLoadingUseCase.FilterLoadingUseCaseRequest>() {

    override suspend fun run(params: FilterLoadingUseCaseRequest): Either<Failure, FilterModel> {
        val filters = repository.getFilters(params.category, params.filterSearchModel)
        if(filters != null)
            return Either.Right(filters)
        else
            return Either.Left(Failure.NoDataError)
    }


    /**
     * filterSearchModel defaults to null, so a caller that knows only the category can build the
     * request with a single argument.
     */
    data class FilterLoadingUseCaseRequest(
        val category: Int,
        val filterSearchModel: FilterResultModel? = null
    )
}
