/*
 * Turns edit-profile form values into a ProfileModel and sends it through
 * UpdateUserProfileUseCase. On success, the profile the use case returns is posted to
 * userProfileUpdatedLiveData. On failure, the error goes to handleFailure.
 */
package kz.dalbera.presentation.screens.my_tour.profile.edit

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.interactor.UpdateUserProfileUseCase

class EditProfileViewModel(
    private val updateUserProfileUseCase: UpdateUserProfileUseCase
) : BaseAppViewModel() {

    /**
     * Holds the profile returned by the use case, not the values that were entered.
     */
    val userProfileUpdatedLiveData = MutableLiveData<ProfileModel>()

    fun updateUserProfile(
        email: String,
        firstName: String,
        lastName: String,
        secondName: String? = null,
        phone: String,
        birthDay: String
    ) {
        val trimmedFirstName = firstName.trim()
        val trimmedLastName = lastName.trim()
        secondName?.trim()
        // The phone keeps only its digits, so "+1 (555) 010-2030" is sent as "15550102030".
        val profile = ProfileModel(
            phone = phone.filter { it.isDigit() },
            email = email,
            firstName = trimmedFirstName,
            secondName = trimmedLastName,
            birthday = birthDay
        )
        updateUserProfileUseCase(profile) {
            it.either(
                ::handleFailure
            ) { userProfile ->
                userProfileUpdatedLiveData.value = userProfile
            }
        }
    }
}
