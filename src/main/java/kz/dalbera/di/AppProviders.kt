/*
 * Builds the app's private shared preferences and a size-capped, disk-backed media cache for
 * ExoPlayer playback.
 */
package kz.dalbera.di

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * MODE_PRIVATE keeps this preferences file readable only by this app.
 */
fun provideSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("ht_app_preferences", Context.MODE_PRIVATE)

@OptIn(UnstableApi::class)
fun provideExoPlayerCache(context: Context): SimpleCache {
    val databaseProvider = StandaloneDatabaseProvider(context)
    // 100 MiB cache limit
    val cacheEvictor = LeastRecentlyUsedCacheEvictor(104857600L)
    // SimpleCache locks its folder, so a second instance over "ht_app_exo_cache" fails until the
    // first is released; callers should share one.
    return SimpleCache(File(context.cacheDir, "ht_app_exo_cache"), cacheEvictor, databaseProvider)
}
