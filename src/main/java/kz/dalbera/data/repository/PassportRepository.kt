/*
 * Manages a user's passports both through the remote API and through a local Room-style database,
 * returning API results as Either values that hold a Failure or data. Remote calls go through the
 * base class's networkRequest helpers, and their flatMap steps turn the response into a
 * PassportModel or a Failure.ServerError. The local variants validate on the server first and then
 * write to the passport DAO through a callback passed into validatePassport. Nationality names are
 * always looked up locally, by id, in the nationality DAO.
 */
package kz.dalbera.data.repository

import com.google.gson.Gson
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.Either.Left
import kz.dalbera.core.brander.functional.Either.Right
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.passport.FieldValidationErrorResponse
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.passport.PassportRemoteModel
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.network.model.passport.RecognizePassportResponse
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.dao.all.NationalityDao
import kz.dalbera.data.storage.database.dao.user.PassportDao
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.data.storage.database.entity.user.PassportRelation
import kz.dalbera.presentation.model.passport.PassportModel
import kz.dalbera.utils.additional.NetworkHandler
import okhttp3.MultipartBody
import org.json.JSONObject

class PassportRepository(
    private val htKzApi: HtKzCommonApi,
    networkHandler: NetworkHandler,
    mainDatabase: AppDataDatabase
) : NetworkRepository(networkHandler) {
    /**
     * Both DAOs come from the same database instance passed in, so local passport and nationality
     * lookups share one store.
     */
    private val nationalityDao: NationalityDao = mainDatabase.getNationalityDao()
    private val passportDao: PassportDao = mainDatabase.getPassportDao()

    /**
     * Does nothing when the model is null or converts to a null entity; it is passed as the
     * success callback of validatePassport.
     */
    private fun addPassportToDb(passportModel: PassportModel?) {
        passportModel?.convertToEntity()?.let {
            passportDao.addPassport(it)
        }
    }

    private fun updatePassportInDb(passportModel: PassportModel?) {
        passportModel?.convertToEntity()?.let {
            passportDao.updatePassport(it)
        }
    }

    private fun deletePassportFromDb(number: String) {
        passportDao.removePassport(number)
    }

    /**
     * Each relation becomes one model, and its nationality is attached only when the relation
     * carries a nationality entity.
     */
    private fun getAllPassportsFromDb(): List<PassportModel> {
        val list = passportDao.getPassportRelationsList()

        val newList = mutableListOf<PassportModel>()

        list.forEach { relation ->
            val model = PassportModel.convertFromPassportEntity(relation.passport)
            model.nationality = relation.nationalityEntity?.let { NationalityModel.convertFromEntity(it) }
            newList.add(model)
        }

        return newList
    }

    /**
     * Получение паспортов из БД
     */
    private fun getAllPassportEntitiesFromDb(): List<PassportEntity> =
        passportDao.getPassportList()

    /**
     * Выборка итогового списка паспортов, для отображения в списке
     * Данные в списке:
     * сначала с сервера
     * в конце локальные паспорта
     *
     * "distinctBy" - оставляем уникальные паспорта
     */
    private fun combineLocalPassportsWithRemote(
        localList: List<PassportModel>,
        remoteList: List<PassportModel>
    ): List<PassportModel> {
        // Remote passports are deduplicated by number, keeping the first of each. Local ones are
        // added only if their id is null, and the local ones are not checked against remote
        // numbers. Example: remote [A#1, B#1, C#2] and local [D(id=null), E(id=5)] give A, C, D
        // before sorting by secondName.
        val listTemp = mutableListOf<PassportModel>()
        listTemp.addAll(remoteList.distinctBy { it.number })

        listTemp.addAll(localList.filter { it.id == null })
        listTemp.sortBy { it.secondName }

        return listTemp
    }

    fun recognizePassport(request: MultipartBody): Either<Failure, RecognizePassportResponse> =
        networkRequest { htKzApi.recognizePassport(request).execute() }

    /**
     * The second lambda turns an error body string into a Left. The flatMap step then interprets
     * the validation result, and validAction runs only when the passport is correct.
     */
    fun validatePassport(
        request: PassportRequestModel,
        validAction: ((PassportModel) -> Unit)? = null
    ): Either<Failure, PassportModel> =
        networkRequestWithFailure(
            { htKzApi.validatePassport(request).execute() },
            { response ->
                val errorResponse = try {
                    // First tries the body as a bare value wrapped under a "fields" key. If that
                    // throws, it reads the body as a JSON object and wraps that object's "fields"
                    // string the same way.
                    Gson().fromJson(
                        "{fields:$response}",
                        FieldValidationErrorResponse::class.java
                    )
                } catch (e: Exception) {
                    val jsonObject = JSONObject(response)
                    Gson().fromJson(
                        "{fields:${jsonObject.getString("fields")}}",
                        FieldValidationErrorResponse::class.java
                    )
                }

                // Only the first error of the first field reaches the caller, and it is reported
                // with code 422.
                Left(
                    Failure.ServerErrorWithDescription(
                        422,
                        errorResponse.fields.first().errors.first()
                    )
                )
            }
        ).flatMap { response ->
            when {
                response.isCorrect -> {
                    // The model is built from the request, not from the server response. Its
                    // nationality is resolved locally and stays null when nationalityId is null or
                    // is not in the table.
                    val validPassportModel = PassportModel.convertFromPassportRequest(request)
                    val nationality = validPassportModel.nationalityId?.let {
                        nationalityDao.getNationalityById(it)
                    }
                    validPassportModel.nationality =
                        nationality?.let { NationalityModel.convertFromEntity(it) }

                    validAction?.invoke(validPassportModel)

                    Right(validPassportModel)
                }
                // A response that is not correct but has fields reports the first message from the
                // nested errors list.
                response.fields.isNotEmpty() -> {
                    Left(
                        Failure.ServerErrorWithDescription(
                            422,
                            response.fields.first().errors.errors.first()
                        )
                    )
                }
                else -> {
                    Left(Failure.ServerError)
                }
            }
        }

    /**
     * The !! throws a NullPointerException when no nationality with this id is stored.
     */
    fun getNationalityNameById(nationalityId: Int): String =
        nationalityDao.getNationalityById(nationalityId)!!.name

    fun createPassport(params: PassportRequestModel): Either<Failure, PassportModel> =
        networkRequest { htKzApi.createPassport(params).execute() }
            .flatMap { response ->
                if (response.success) {
                    // A successful response with an empty passport list still yields ServerError,
                    // and only the first passport is used.
                    if (response.passport.isNotEmpty()) {
                        Right(PassportModel.convertFromPassportRemoteModel(response.passport.first()))
                    } else Left(Failure.ServerError)
                } else {
                    Left(Failure.ServerError)
                }
            }

    /**
     * Clears the table before adding, so the stored list is replaced rather than merged.
     */
    fun updatePassportListLocale(passports: List<PassportEntity>) {
        passportDao.clearPassports()
        passportDao.addPassportList(passports)
    }

    /**
     * Makes no create call: the passport is validated remotely and then inserted locally on
     * success.
     */
    fun createLocalPassport(request: PassportRequestModel): Either<Failure, PassportModel> =
        validatePassport(request, this::addPassportToDb)

    fun updatePassport(id: Int, request: PassportRequestModel): Either<Failure, PassportModel> =
        networkRequest { htKzApi.updatePassport(id, request).execute() }
            .flatMap { response ->
                if (response.success) {
                    // Same handling as createPassport: the first returned passport becomes the
                    // result.
                    if (response.passport.isNotEmpty()) {
                        Right(PassportModel.convertFromPassportRemoteModel(response.passport.first()))
                    } else Left(Failure.ServerError)
                } else {
                    Left(Failure.ServerError)
                }
            }

    fun updatePassportSilenceLocale(entity: PassportEntity): PassportModel {
        // A null number is checked as an empty string. The entity is updated if it exists,
        // otherwise it is inserted.
        if (passportDao.isPassportExist(entity.number ?: ""))
            passportDao.updatePassport(entity)
        else passportDao.addPassport(entity)
        return PassportModel.convertFromPassportEntity(entity)
    }

    /**
     * Existence is checked before validation runs, so the choice between update and insert is
     * fixed when this is called.
     */
    fun updatePassportLocale(request: PassportRequestModel): Either<Failure, PassportModel> =
        validatePassport(
            request,
            if (passportDao.isPassportExist(request.number ?: ""))
                this::updatePassportInDb
            else this::addPassportToDb
        )

    fun deletePassport(id: Int): Either<Failure, SuccessOrErrorResponse> =
        networkRequest { htKzApi.deletePassport(id).execute() }

    /**
     * Local only: it always returns a Right with success true and an empty message.
     */
    fun deletePassportLocale(number: String): Either<Failure, SuccessOrErrorResponse> {
        deletePassportFromDb(number)
        return Right(
            SuccessOrErrorResponse(
                true,
                ""
            )
        )
    }

    fun getPassport(id: Int): Either<Failure, PassportRemoteModel> =
        networkRequest { htKzApi.getPassport(id).execute() }

    fun getPassportLocale(number: String): PassportRelation = passportDao.getPassport(number)

    fun getPassportList(): Either<Failure, List<PassportRemoteModel>> =
        networkRequest { htKzApi.getPassportList().execute() }

    fun getPassportListLocale(): List<PassportModel> = getAllPassportsFromDb()

    /**
     * Wrapped in Right, so this never yields a Left.
     */
    fun getPassportEntitiesLocale(): Either<Failure, List<PassportEntity>> =
        Right(getAllPassportEntitiesFromDb())

    fun clearPassports() {
        passportDao.clearPassports()
    }
}
