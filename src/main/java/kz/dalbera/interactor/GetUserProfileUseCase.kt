/*
 * Loads the user profile and enriches it before returning it. On success the profile's crmId is
 * saved in preferences and given to the statistics tool, a missing nationality is filled from the
 * saved nationality id, and a PayerModel built from the resulting fields is attached to a copy of
 * the profile. A Failure from the repository is passed on through map.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.utils.tools.StatisticsTool

class GetUserProfileUseCase(
        private val repository: ProfileRepository,
        private val preferences: HtKzAppPreferences,
        private val statisticsTool: StatisticsTool,
) : UseCase<ProfileModel, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, ProfileModel> {
        return repository.getUserProfile().map { resultProfileModel ->

            preferences.setUserId(resultProfileModel.crmId)
            statisticsTool.customerUserId = resultProfileModel.crmId

            // Only a null nationality is replaced: if preferences hold an id, e.g. 7, the profile
            // gets NationalityModel(7, "") with a blank name; if no id is saved, nationality stays
            // null.
            val result = if (resultProfileModel.nationality == null) {
                val id = preferences.getUserNationalityId()
                if (id != null) {
                    resultProfileModel.copy(nationality = NationalityModel(id, ""))
                } else {
                    resultProfileModel
                }
            } else {
                resultProfileModel
            }

            logUnlimited("---GetUserProfileUseCase->run->map->result=${result}")

            // Sex becomes 1 only for the exact string "man"; any other value, null included, gives
            // 2. Missing surname, name, email, IIN and number become empty strings.
            val payer = PayerModel(
                    if (result.sex == "man") 1 else 2,
                    result.secondName ?: "",
                    result.firstName ?: "",
                    result.email ?: "",
                    result.phone,
                    result.iin ?: "",
                    result.number ?: "",
                    result.nationality?.id,
                    result.nationality
            )
            // The payer is built from result, not the raw profile, so its nationality matches the
            // one returned.
            result.copy(payerModel = payer)
        }
    }

}
