package kz.dalbera.hotels_listing.di

import androidx.fragment.app.FragmentActivity
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsUiRandomizer
import kz.dalbera.hotels_listing.presentation.tool.ShortsItemsVideoPlayerTool
import kz.dalbera.hotels_listing.presentation.tool.ShortsTtlHandler
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val hotelsListingModule: Module = module {
    // The activity is passed in as the first parameter when the tool is requested.
    factory { (activity: FragmentActivity) -> ShortsItemsVideoPlayerTool(activity, get()) }

    // Factory scope: each request builds a new instance with constructor arguments resolved by
    // Koin, so callers never share one.
    factoryOf(::ShortsItemsUiRandomizer)

    factoryOf(::ShortsTtlHandler)
}
