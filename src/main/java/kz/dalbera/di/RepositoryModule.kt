/*
 * Registers the data repositories as Koin singles, so each one is built lazily on its first
 * request and then reused for every later injection. Each get() argument is resolved by the type
 * of the constructor parameter, from whichever loaded module declares that type. A type that no
 * loaded module provides fails only when that repository is first built, not at startup.
 */
package kz.dalbera.di

import kz.dalbera.data.repository.AppRepository
import kz.dalbera.data.repository.HelpRepository
import kz.dalbera.data.repository.HttpSearchProcessRepository
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.storage.database.queries.HotelInfoSqlQuery
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * One instance of each repository, shared by all use cases and view models.
 */
val repositoryModule = module {
    // HotelInfoSqlQuery is built with no arguments and goes in as sqlQuery to both search process
    // repositories below, so they share this one instance.
    single { HotelInfoSqlQuery() }
    // Passes this scope and the parameters of the first request to SearchStartRepositorySingle;
    // because this is a single, parameters sent with later requests are never used.
    single { SearchStartRepositorySingle(this, it) }
    single {
        AppRepository(
            networkHandler = get(),
            htKzAppPreferences = get(),
            htKzApi = get()
        )
    }
    single {
        SearchProcessRepository(
            toursSearchDatabase = get(),
            mainDatabase = get(),
            networkHandler = get(),
            sqlQuery = get(),
            htKzApi = get(),
            dateTool = get(),
            preferences = get()
        )
    }
    // Takes the same arguments as SearchProcessRepository plus wsApi; the two are separate
    // singles, so each keeps its own instance.
    single {
        HttpSearchProcessRepository(
            toursSearchDatabase = get(),
            mainDatabase = get(),
            networkHandler = get(),
            sqlQuery = get(),
            htKzApi = get(),
            wsApi = get(),
            dateTool = get(),
            preferences = get()
        )
    }
    single {
        SearchHotRepository(
            htKzApi = get(),
            networkHandler = get(),
            mainDatabase = get()
        )
    }
    single {
        OrderRepository(
            networkHandler = get(),
            htKzApi = get(),
            crmApi = get(),
            wsApi = get(),
            htKzAppPreferences = get(),
            mainDatabase = get(),
            prefsDataStore = get()
        )
    }
    // androidContext() gives the Context registered with Koin at startup, which outlives any
    // screen this single serves.
    single {
        ProfileRepository(
            networkHandler = get(),
            mainDatabase = get(),
            api = get(),
            loyaltyApi = get(),
            statisticsTool = get(),
            preferences = get(),
            firebaseRequestHelper = get(),
            context = androidContext(),
            appRepository = get()
        )
    }
    single {
        PassportRepository(
            htKzApi = get(),
            networkHandler = get(),
            mainDatabase = get()
        )
    }
    single {
        HunterRepository(
            networkHandler = get(),
            tourSearchDatabase = get(),
            htKzApi = get(),
            preferences = get()
        )
    }
    single {
        HelpRepository(
            htKzApi = get(),
            networkHandler = get(),
            mainDatabase = get()
        )
    }
}
