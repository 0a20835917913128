/*
 * Holds the passport list for a screen in LiveData and loads it through a use case. Deleting
 * records the model in lastDeletePassportModel and then calls the delete use case. On success the
 * entry is dropped from the current list and the field is cleared. On failure the error goes to
 * handleFailure and the unchanged list is emitted again.
 */
package kz.dalbera.feature.passports.presentation.passport_list

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.interactor.passport.DeletePassportUseCase
import kz.dalbera.interactor.passport.GetPassportListUseCase
import kz.dalbera.presentation.model.passport.PassportModel

class PassportListViewModel(
    private val getPassportListUseCase: GetPassportListUseCase,
    private val deletePassportUseCase: DeletePassportUseCase
) : BaseAppViewModel() {

    val passportListLiveData: MutableLiveData<List<PassportModel>?> = MutableLiveData()

    /**
     * Holds the model whose deletion is in progress; it is cleared only on success, so after a
     * failed delete it still points to that entry.
     */
    var lastDeletePassportModel: PassportModel? = null

    fun loadPassportList() {
        getPassportListUseCase(UseCase.None()) {
            // Failures go to the base handler, and a successful result replaces the whole list
            // value.
            it.either(::handleFailure, passportListLiveData::setValue)
        }
    }

    fun deletePassport(passportModel: PassportModel) {
        lastDeletePassportModel = passportModel

        // The request carries the model's id and number, and a null number is sent as an empty
        // string.
        deletePassportUseCase(
            DeletePassportUseCase.DeletePassportRequest(passportModel.id, passportModel.number ?: "")
        ) {
            // remove drops the first element equal to passportModel, so a match depends on
            // PassportModel's equality.
            it.either(
                ::handleFailureWhenDelete,
                {
                    // Only the deleted entry is removed; if no list was loaded, the value stays
                    // null.
                    passportListLiveData.setValue(
                        passportListLiveData.value?.toMutableList()?.apply { remove(passportModel) }
                    )

                    lastDeletePassportModel = null
                }
            )
        }
    }


    private fun handleFailureWhenDelete(failure: Failure) {
        handleFailure(failure)
        // Re-emit the current list so observers restore the item that failed to delete
        passportListLiveData.setValue(passportListLiveData.value)
    }
}
