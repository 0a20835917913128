/*
 * Each call does a fresh Koin lookup with the stored qualifier, and hands over the parameters
 * builder without calling it. Whether the caller gets a new handler or a shared one depends on how
 * the handler is defined in Koin, not on this class.
 */
package kz.dalbera.feature.hotels_listing.presentation.viewmodel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [HotelsListingShortsItemsHandler] from the component's own scope,
 * or from the root scope when the component has none.
 */
internal class HotelsListingShortsItemsHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val function: (() -> ParametersHolder)? = null,
) : () -> HotelsListingShortsItemsHandler {
    override fun invoke(): HotelsListingShortsItemsHandler {
        // component is a read-only constructor property, so this type check smart-casts it and
        // gives access to its scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = function)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = function)
        }
    }
}
