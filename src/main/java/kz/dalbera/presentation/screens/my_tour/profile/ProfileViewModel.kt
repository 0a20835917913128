/*
 * Backs the profile screen. It loads the user profile, promo codes and employee flag from the
 * repositories and use cases, then pushes the results into LiveData fields that the screen
 * observes. Logout and account deletion both remove the JWT token first, then clear profile,
 * hunter and passport data on the IO dispatcher, and finally post true to isLogOutActionLiveData.
 * Failures from the profile load, deletion and language update go to handleFailure, while failures
 * from the promo and employee lookups are ignored.
 */
package kz.dalbera.presentation.screens.my_tour.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.locale_tool.LocaleTool

class ProfileViewModel(
    private val dispatchers: IDispatchersProvider,
    val localeTool: LocaleTool,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    val htKzAppPreferences: HtKzAppPreferences,
    val hunterRepository: HunterRepository,
    val passportRepository: PassportRepository,
    val profileRepository: ProfileRepository,
    private val defaultValueUseCase: DefaultValueUseCase,
) : BaseAppViewModel() {

    val userProfileModelLiveData = MutableLiveData<ProfileModel>()
    val isLogOutActionLiveData = MutableLiveData<Boolean>()
    val promoCodeBlockLiveData = MutableLiveData<List<PromoByRegistration>>()
    val isUserEmployeeLiveData = MutableLiveData<Boolean>()

    /**
     * Read from preferences on every access, falling back to "kzt" when the stored currency is an
     * empty string.
     */
    val currencyCode get() = htKzAppPreferences.getCurrency().ifEmpty { "kzt" }

    fun getUserProfile() {
        // The result is assigned with value rather than postValue, so this callback must run on
        // the main thread.
        getUserProfileUseCase.invoke(UseCase.None()) {
            it.either(
                fnL = ::handleFailure,
                fnR = {
                    userProfileModelLiveData.value = it
                }
            )
        }
    }

    fun logout() {
        // The token is removed synchronously before the coroutine starts, so isAuthorized returns
        // false at once while the stored data is still being cleared.
        htKzAppPreferences.removeJwtToken()
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.clearProfile()
            hunterRepository.clearHunterForLogout()
            passportRepository.clearPassports()
            // Posted only after all three clears finish, so if any clear throws, observers never
            // see the logout.
            isLogOutActionLiveData.postValue(true)
        }
    }

    fun isAuthorized(): Boolean {
        // A token that is empty or only whitespace counts as logged out.
        return htKzAppPreferences.getJwtToken().isNotBlank()
    }

    fun getPromoCodeBlock() {
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.getPromoByRegistration().either(
                fnL = {

                },
                fnR = {
                    promoCodeBlockLiveData.postValue(it)
                }
            )
        }
    }

    fun deleteAccount(selectedReason: String, onDeletedSuccessfully: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.deleteAccount(selectedReason).either(
                fnL = ::handleFailure,
                fnR = {
                    if (it.success) {
                        // The token removal and the callback run on Main, while the nested IO
                        // launch runs separately. As a result, onDeletedSuccessfully can run
                        // before the clearing and the logout post have finished.
                        viewModelScope.launch(Dispatchers.Main) {
                            htKzAppPreferences.removeJwtToken()
                            viewModelScope.launch(Dispatchers.IO) {
                                profileRepository.clearProfile()
                                hunterRepository.clearHunterForLogout()
                                passportRepository.clearPassports()
                                isLogOutActionLiveData.postValue(true)
                            }
                            onDeletedSuccessfully()
                        }
                    } else {
                        // A response that arrives successfully but carries success false becomes a
                        // 400 server failure with the returned error text.
                        handleFailure(
                            Failure.ServerErrorWithDescription(
                                400,
                                it.error
                            )
                        )
                    }
                }
            )
        }
    }

    fun getClientIsEmployee() {
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.getClientIsEmployee().either(
                fnL = { },
                fnR = {
                    htKzAppPreferences.setUserIsEmployee(it.isEmployee)
                    isUserEmployeeLiveData.postValue(it.isEmployee)
                }
            )
        }
    }

    fun updateLanguage(langFullCode: String) {
        viewModelScope.launch(dispatchers.default) {
            logUnlimited("---ProfileViewModel->updateLanguage->$langFullCode")
            // The locale changes on the device before the server update, so a server failure
            // leaves the new language applied locally.
            localeTool.setAppLanguageManually(langFullCode, true)
            profileRepository.updateUserLanguage(langFullCode).either(
                fnL = ::handleFailure,
                fnR = {

                }
            )
        }
    }

    fun dropDefaults() {
        viewModelScope.launch(Dispatchers.IO){
            defaultValueUseCase.dropDefaultData()
        }
    }

}
