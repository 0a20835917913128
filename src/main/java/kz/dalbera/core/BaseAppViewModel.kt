/*
 * Base ViewModel that runs a blocking request on the IO dispatcher in viewModelScope and passes
 * its result to a callback on the main thread. Failures are published through LiveData.
 */
package kz.dalbera.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.brander.exception.Failure

abstract class BaseAppViewModel : ViewModel() {

    var failure: MutableLiveData<Failure> = MutableLiveData()

    fun <RETURN_TYPE> backgroundRequest(
        requestBody: () -> RETURN_TYPE,
        mainCallback: (RETURN_TYPE) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = requestBody()
            withContext(Dispatchers.Main) { mainCallback(res) }
        }
    }

    fun handleFailure(failure: Failure) {
        // postValue may be called from any thread and delivers the value on the main thread.
        this.failure.postValue(failure)
    }

}
