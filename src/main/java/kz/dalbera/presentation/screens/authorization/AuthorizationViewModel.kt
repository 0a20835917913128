/*
 * Reports whether the user is signed in, judged by the stored token, and loads the hunter's tours.
 * saveHunterTours runs the request on the IO dispatcher; failures go to handleFailure, and on
 * success the caller's callback is run on the main dispatcher.
 */
package kz.dalbera.presentation.screens.authorization

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences

class AuthorizationViewModel(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val hunterRepository: HunterRepository,
    val fromWhichCase: FromWhichCase
) : BaseAppViewModel() {

    var jwtToken: String? = null

    /**
     * An empty stored token counts as signed out.
     */
    fun isAuthorized(): Boolean = htKzAppPreferences.getJwtToken().isNotEmpty()

    fun clearToken() {
        htKzAppPreferences.removeJwtToken()
    }

    fun saveHunterTours(successAction: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            hunterRepository.getHunterTours().either(::handleFailure) {
                tourSavedSuccess(successAction)
            }
        }
    }

    private fun tourSavedSuccess(successAction: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            successAction()
        }
    }
}
