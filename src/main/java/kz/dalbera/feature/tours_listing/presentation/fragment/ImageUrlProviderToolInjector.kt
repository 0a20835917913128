/*
 * Fetches ImageUrlProviderTool from the Koin scope reached through callbacks whenever invoked;
 * qualifier and parameters go to get unchanged.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Construction does no lookup, so a missing definition surfaces only at invoke.
 */
private class ImageUrlProviderToolInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<ImageUrlProviderTool> by { callbacks.getKoinScope().get(qualifier, parameters) }
