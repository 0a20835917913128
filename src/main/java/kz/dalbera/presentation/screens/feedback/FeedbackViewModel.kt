/*
 * Sends feedback text and rating through the repository on the IO dispatcher. Failures go to
 * handleFailure, and success goes to the callback on the main thread.
 */
package kz.dalbera.presentation.screens.feedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.AppRepository

class FeedbackViewModel(
  private val appRepository: AppRepository,
) : BaseAppViewModel() {
  fun sendFeedback(text: String, rating: Int, doneCallback: (Any) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      appRepository.sendFeedback(text, rating)
        .either(::handleFailure) {
          // Switches back to Main so the callback can touch the UI; this runs only on success.
          viewModelScope.launch(Dispatchers.Main) {
            doneCallback.invoke(it)
          }
        }
    }
  }
}
