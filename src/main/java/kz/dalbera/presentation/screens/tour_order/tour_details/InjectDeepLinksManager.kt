/*
 * Fetches DeepLinksManager from Koin on demand, resolving it in the scope of the component passed
 * in at construction.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.utils.managers.DeepLinksManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectDeepLinksManager(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeepLinksManager {
    /**
     * The parameters lambda is forwarded unevaluated, so Koin invokes it only when building the
     * DeepLinksManager instance.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<DeepLinksManager>(qualifier, parameters)
}
