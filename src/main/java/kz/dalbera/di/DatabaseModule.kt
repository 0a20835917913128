package kz.dalbera.di

import androidx.room.Room
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.ToursSearchDatabase
import kz.dalbera.data.storage.database.migration.MigrationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The two Room databases. User data (profile, passports) lives in AppDataDatabase and is kept
 * across versions through the migrations; the search cache may be rebuilt from scratch. Both allow
 * main-thread queries: the repositories read some tables synchronously inside main-thread LiveData.
 */
val databaseModule = module {
    single {
        Room.databaseBuilder(androidContext(), AppDataDatabase::class.java, "app_data_database")
            .addMigrations(MigrationHelper.MIGRATION_5_6, MigrationHelper.MIGRATION_6_7)
            .allowMainThreadQueries()
            .build()
    }
    single {
        Room.databaseBuilder(androidContext(), ToursSearchDatabase::class.java, "tours_search_database")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }
}
