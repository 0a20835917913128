/*
 * Drives the tutorial screen's language and currency choices and its startup check. On creation it
 * runs the application setup use case; on success it logs a first launch, fetches remote config
 * and tells the UI, through a conflated channel, whether to show the language dialog. UI events
 * either store a currency in preferences or update the user's language on the server first and
 * then apply it locally. A loading flag in the UI state is raised and lowered around these steps.
 */
package kz.dalbera.feature.tutorial.viewmodel

import android.app.Activity

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tutorial.analytics.TutorialOnStartAnalyticsLogger
import kz.dalbera.feature.tutorial.event.TutorialUIEvent
import kz.dalbera.feature.tutorial.state.TutorialUiState
import kz.dalbera.interactor.ApplicationSetupUseCase
import kz.dalbera.locale_tool.LocaleTool

class TutorialViewModel constructor(

    private val dispatchers: IDispatchersProvider,
    private val firebaseHelper: FirebaseRequestHelper,
    private val localeTool: LocaleTool,
    private val tutorialOnStartAnalyticsLogger: TutorialOnStartAnalyticsLogger,
    private val profileRepository: ProfileRepository,
    private val applicationSetupUseCase: ApplicationSetupUseCase,
    private val firebaseABLanguageSelectKey: String,
    private val preferences: HtKzAppPreferences

) : BaseAppViewModel() {

    /**
     * Loading is switched off after a successful config fetch and around each language change.
     */
    private val _uiState = MutableStateFlow(TutorialUiState())
    val uiState: StateFlow<TutorialUiState> = _uiState.asStateFlow()

    /**
     * A conflated channel keeps only the latest value until it is collected, and receiveAsFlow
     * hands each value to a single collector.
     */
    private val _isShowLanguageSelectDialogTrigger = Channel<Boolean>(Channel.CONFLATED)
    val isShowLanguageSelectDialogTrigger: Flow<Boolean> = _isShowLanguageSelectDialogTrigger.receiveAsFlow()

    init {
        viewModelScope.launch(dispatchers.default) {
            checkTokensData()
        }
    }

    /**
     * Each event runs in its own coroutine on the default dispatcher, so events are not serialized
     * against one another.
     */
    fun onUiEvent(event: TutorialUIEvent) {
        viewModelScope.launch(dispatchers.default) {
            when (event) {
                is TutorialUIEvent.OnClickRusLang -> {
                    setLanguage(
                        scope = this,
                        langFullCode = "ru_RU",
                        activity = event.activity
                    )
                }

                is TutorialUIEvent.OnClickKzLang -> {
                    setLanguage(
                        scope = this,
                        langFullCode = "kk_KZ",
                        activity = event.activity
                    )
                }

                is TutorialUIEvent.OnClickKztCurrency -> {
                    preferences.setCurrency("kzt")
                }

                is TutorialUIEvent.OnClickUsdCurrency -> {
                    preferences.setCurrency("usd")
                }
            }
        }
    }

    /**
     * Maps an event to the same code that onUiEvent applies for it, and maps null to null.
     */
    fun convertUiEventToValue(event: TutorialUIEvent?): String? {
        return when (event) {
            is TutorialUIEvent.OnClickRusLang -> {
                "ru_RU"
            }

            is TutorialUIEvent.OnClickKzLang -> {
                "kk_KZ"
            }

            is TutorialUIEvent.OnClickKztCurrency -> {
                "kzt"
            }

            is TutorialUIEvent.OnClickUsdCurrency -> {
                "usd"
            }

            null -> {
                null
            }
        }
    }

    /**
     * This runs in a coroutine nested inside the one started from init, both in viewModelScope.
     */
    private fun checkTokensData() {
        viewModelScope.launch(dispatchers.io) {
            // The use case reports through a callback, so its result is bridged into a deferred
            val deferred = CompletableDeferred<Either<Failure, Unit>>()
            applicationSetupUseCase(UseCase.None()) { deferred.complete(it) }

            // A failure goes to handleFailure, and no language setup or analytics logging follows.
            when (val result = deferred.await()) {
                is Either.Left -> handleFailure(result.a)

                is Either.Right -> {
                    tutorialOnStartAnalyticsLogger.logFirstLaunch()

                    setupLanguage(result.b)
                }
            }
        }
    }

    /**
     * Any non-null result starts the remote config fetch; a null result is reported as a server
     * error.
     */
    private fun CoroutineScope.setupLanguage(
        result: Any?
    ) {
        launch(dispatchers.io) {

            if (result != null) {
                firebaseHelper.fetchRemoteConfigNoContext { config, isSuccess ->
                    if (isSuccess) {

                        // The remote boolean is only logged here and does not decide whether the
                        // dialog is shown.
                        logUnlimited("---TutorialViewModel->setupLanguage->isShowByFB=${config.getBoolean(firebaseABLanguageSelectKey)}")

                        // The dialog is requested only while the user has not chosen a preferred
                        // language.
                        val condition = !localeTool.isUserSelectedPreferredLanguage()

                        _isShowLanguageSelectDialogTrigger.trySend(
                            condition
                        )

                        _uiState.update { state ->
                            state.copy(isLoading = false)
                        }

                        return@fetchRemoteConfigNoContext
                    }
                    // This is reached only when the fetch reports no success, and the loading flag
                    // is left unchanged.
                    handleFailure(Failure.ServerError)
                }

                return@launch
            }
            handleFailure(Failure.ServerError)
        }
    }

    /**
     * Raises loading, waits for the server update, then starts the local locale change and lowers
     * loading.
     */
    private fun setLanguage(
        scope: CoroutineScope,
        langFullCode: String,
        activity: Activity
    ) {
        scope.launch(dispatchers.default) {

            logUnlimited("---TutorialViewModel->setLanguage->")

            _uiState.update { state ->
                state.copy(isLoading = true)
            }

            setLanguageOnRemote(this, langFullCode)
                .await()

            // The locale change runs in a child coroutine that is not awaited, so loading can be
            // lowered before it finishes.
            setLanguageForApp(this, langFullCode, activity)

            _uiState.update { state ->
                state.copy(isLoading = false)
            }
        }
    }

    private fun setLanguageForApp(
        scope: CoroutineScope,
        langFullCode: String,
        activity: Activity
    ) {
        scope.launch(dispatchers.default) {
            localeTool.setAppLanguageManually(
                langFullCode,
                isSelectedByUser = true
            )
        }
    }

    /**
     * Awaiting this never returns the failure itself, which is reported only through
     * handleFailure, so the local language is applied even when the server update fails.
     */
    private fun setLanguageOnRemote(
        scope: CoroutineScope,
        langFullCode: String
    ): Deferred<Unit> = scope.async(dispatchers.io) {
        profileRepository.updateUserLanguage(
            langFullCode = langFullCode
        ).either(::handleFailure) { }
    }


    private companion object {
        @Deprecated("!!!")
        const val IS_FORCE_SHOW_LANGUAGE_SELECTOR = true
    }
}
