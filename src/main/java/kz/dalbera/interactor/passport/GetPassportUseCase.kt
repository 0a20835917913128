/*
 * Builds a PassportModel from passport data, using the record stored by number and, when an id is
 * given, the repository's passport for that id. With an id, the fetched passport is converted,
 * merged with the stored one through PassportEntity.setupPassports when one exists, and saved back
 * through updatePassportSilenceLocale. It then takes its nationality from the stored record.
 * Without an id, only the stored record is used, and a missing record or a null conversion both
 * give Failure.NoDataError.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.data.storage.database.entity.all.NationalityEntity
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.data.storage.database.entity.user.PassportRelation
import kz.dalbera.presentation.model.passport.PassportModel

class GetPassportUseCase(private val repository: PassportRepository) :
    UseCase<PassportModel, GetPassportUseCase.PassportRequest>() {

    override suspend fun run(params: PassportRequest): Either<Failure, PassportModel> {

        // This lookup by number runs before the branch so both paths can read it; it may be null.
        val passport = repository.getPassportLocale(params.number)

        return if (params.id != null) {
            repository.getPassport(params.id).map {
                val model = it.convert()
                // With no stored passport, the converted model is saved unchanged.
                val setupPassports = passport?.let { it1 ->
                    PassportEntity.setupPassports(
                        model,
                        it1.passport
                    )
                } ?: model

                val updatePassportSilenceLocale = repository.updatePassportSilenceLocale(setupPassports)
                // Nationality comes only from the stored record, so it is null whenever that
                // record or its nationality entity is missing, whatever the saved model held.
                updatePassportSilenceLocale.nationality =
                    if (passport != null && passport.nationalityEntity != null)
                        NationalityModel.convertFromEntity(passport.nationalityEntity) else null

                return@map updatePassportSilenceLocale
            }
        } else {
            passport?.passport?.let { passportEntity ->
                val model = PassportModel.convertFromPassportEntity(passportEntity)

                // The conversion can return null, which the check below turns into NoDataError.
                model?.apply {
                    this.nationality =
                        if (passport.nationalityEntity != null)
                            NationalityModel.convertFromEntity(passport.nationalityEntity) else null
                }

                if (model != null) {
                    Either.Right(model)
                } else {
                    Either.Left(Failure.NoDataError)
                }
            } ?: Either.Left(Failure.NoDataError)
        }

    }

    /**
     * A null id selects the stored-only path; number is always used for the stored lookup.
     */
    data class PassportRequest(
        val id: Int? = null,
        val number: String
    )
}
