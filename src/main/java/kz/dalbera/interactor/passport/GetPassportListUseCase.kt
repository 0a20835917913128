/*
 * Refreshes the passport list from the server and merges it with the stored copies. Each remote
 * passport whose number matches a local one takes that local passport's fields, and the merged
 * list is written back. The result is then read from local storage. If local entities cannot be
 * read, the remote list is converted and returned directly, without touching storage.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.presentation.model.passport.PassportModel

class GetPassportListUseCase(private val repository: PassportRepository) : UseCase<List<PassportModel>, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, List<PassportModel>> {
        return repository.getPassportList().map { result ->
            val resultLocal = repository.getPassportEntitiesLocale()
            // The stored entities must be read before the update below, because they supply the
            // fields that get merged.
            if (resultLocal is Either.Right) {
                result.map { it.convert() }.apply {
                    var localPassports = resultLocal.b
                    val setResult = mutableListOf<PassportEntity>()
                    if (localPassports.isNotEmpty()) {
                        forEach { passport ->
                            var newPassport = passport
                            // Passports are matched only by number; when several local entries
                            // share a number, firstOrNull picks the first.
                            var oldPassport = localPassports.firstOrNull { passport.number == it.number }
                            if (oldPassport != null) {
                                // тут устанавливаем поля локального паспорта в пришедший с апи паспорт
                                newPassport = PassportEntity.setupPassports(passport, oldPassport)
                            }
                            setResult.add(newPassport)
                        }
                    } else setResult.addAll(this)
                    repository.updatePassportListLocale(setResult)
                }
                // The returned list comes from a fresh local read after the update, not from the
                // in-memory merge result.
                repository.getPassportListLocale()
            } else
                result.map { PassportModel.convertFromPassportRemoteModel(it) }
        }
    }
}
