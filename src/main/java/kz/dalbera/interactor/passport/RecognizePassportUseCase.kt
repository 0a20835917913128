/*
 * Hands the multipart body straight to the repository's passport recognition call and returns its
 * Either result unchanged, so any success or Failure comes from the repository.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.RecognizePassportResponse
import kz.dalbera.data.repository.PassportRepository
import okhttp3.MultipartBody

class RecognizePassportUseCase(private val repository: PassportRepository) :
    UseCase<RecognizePassportResponse, MultipartBody>() {

    override suspend fun run(params: MultipartBody): Either<Failure, RecognizePassportResponse> {
        return repository.recognizePassport(params)
    }
}
