/*
 * Fetches the user's profile once, when the view model is constructed, and publishes it through
 * userProfileLiveData for observers.
 */
package kz.dalbera.presentation.screens.chat

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.interactor.GetUserProfileUseCase

class ChatViewModel(private val getUserProfileUseCase: GetUserProfileUseCase) : BaseAppViewModel() {

    init {
        getUserProfile()
    }

    val userProfileLiveData: MutableLiveData<ProfileModel> = MutableLiveData()

    private fun getUserProfile() {
        getUserProfileUseCase.invoke(UseCase.None()) {
            // A failure goes to handleFailure; a loaded profile replaces the LiveData value, which
            // notifies active observers.
            it.either(::handleFailure) {
                userProfileLiveData.value = it
            }
        }
    }
}
