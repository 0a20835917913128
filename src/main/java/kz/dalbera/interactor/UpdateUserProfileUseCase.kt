/*
 * Saves an edited user profile. The nationality id is stored in preferences first, and a payer,
 * when present, must pass repository validation before the profile update is sent.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences

class UpdateUserProfileUseCase(
    private val repository: ProfileRepository,
    private val preferences: HtKzAppPreferences
) : UseCase<ProfileModel, ProfileModel>() {

    override suspend fun run(params: ProfileModel): Either<Failure, ProfileModel> {
        params.nationality?.let {
            preferences.saveUserNationalityId(it.id.toString())
            // For nationality id 1 both the user's and the payer's sex fields are cleared before
            // sending.
            if (it.id == 1) {
                params.sex = null
                params.payerModel?.sex = null
            }
        }
        return if (params.payerModel != null) {
            // A failed payer validation is returned unchanged and the profile update is skipped.
            when (val payerResult = repository.validatePayer(params.payerModel!!)){
                is Either.Left -> payerResult
                is Either.Right -> {
                    // The validated payer replaces the original so the update sends the
                    // repository's version.
                    params.payerModel = payerResult.b
                    repository.updateUserProfile(params)
                }
            }
        } else {
            repository.updateUserProfile(params)
        }
    }
}
