/*
 * Base view model that exposes the latest Failure through LiveData so observers can react to it.
 */
package kz.dalbera.core.brander.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.dalbera.core.brander.exception.Failure

abstract class BaseViewModel : ViewModel() {
    var failure: MutableLiveData<Failure> = MutableLiveData()
    /**
     * Assigns value, so it must be called on the main thread.
     */
    fun handleFailure(failure: Failure) {
        this.failure.value = failure
    }
}
