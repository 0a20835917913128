/*
 * Registers one shared AnimationsManager in Koin, built with a DateToolV2 that the container must
 * also provide.
 */
package kz.dalbera.view_animations_overlay_tool.di

import kz.dalbera.common.util.DateToolV2
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import org.koin.dsl.module

val viewAnimationsOverlayModule = module {

    single {
        AnimationsManager(
            dateToolV2 = get<DateToolV2>(),
        )
    }
}
