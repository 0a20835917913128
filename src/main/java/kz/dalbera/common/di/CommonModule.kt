/*
 * Registers shared utility classes in a Koin module so other code can inject them; Koin fills each
 * constructor's parameters from the container when it builds an instance.
 */
package kz.dalbera.common.di

import kz.dalbera.common.ui.animation.ViewSpringAnimationTriggeredController
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.common.util.GlideAdvancedImageLoader
import kz.dalbera.common.util.HotelStarsResolver
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.ListingsSearchFiltersHelperTool
import kz.dalbera.common.util.NightsTextProvider
import kz.dalbera.common.util.PricePrettier
import kz.dalbera.common.util.TextToEmojiConverter
import kz.dalbera.common.util.Vibrator
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val commonModule: Module = module {
    // Each singleOf binding keeps one instance for the whole Koin context, so every injection
    // point receives the same object.
    singleOf(::GlideAdvancedImageLoader)
    singleOf(::Vibrator)
    singleOf(::ImageUrlProviderTool)
    singleOf(::DateToolV2)
    singleOf(::PricePrettier)
    singleOf(::HotelStarsResolver)
    singleOf(::NightsTextProvider)
    singleOf(::ListingsSearchFiltersHelperTool)
    singleOf(::DateTool)
    singleOf(::TextToEmojiConverter)

    // factoryOf builds a fresh controller on every request, so no two callers share one instance.
    factoryOf(::ViewSpringAnimationTriggeredController)
}
