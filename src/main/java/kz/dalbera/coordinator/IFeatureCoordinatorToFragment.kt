/*
 * Opens a feature's fragment through FragmentsRouter, and passes its routing data as a cache key
 * in the fragment arguments. The data is cached without a deferred result, so this path returns
 * nothing to the caller.
 */
package kz.dalbera.coordinator

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kz.dalbera.coordinator.router.FragmentTransactionParams
import kz.dalbera.coordinator.router.FragmentsRouter
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.coordinator.routing_cache.IRoutingData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface IFeatureCoordinatorToFragment : KoinComponent {
	val fragment: Class<out Fragment>
	val defaultTransactionParams: FragmentTransactionParams
	
	private val coordinatorRoutingCache: CoordinatorRoutingCache
		get() = inject<CoordinatorRoutingCache>().value
	private val fragmentsRouter: FragmentsRouter
		get() = inject<FragmentsRouter>().value
	
	fun navigateToFeature(
		activity: FragmentActivity,
		containerId: Int?,
		customTransactionParams: FragmentTransactionParams? = null,
		routingData: IRoutingData?,
	) {
		// The bundle is null when routingData is null or when the cache returns no key, and the
		// fragment then gets no arguments.
		val bundle = routingData?.let { data ->
			coordinatorRoutingCache.storeDataAndGetKey(data, null)?.let { key ->
				bundleOf(
					"KEY_EXTRA_COORDINATOR_ROUTING_CACHE" to key
				)
			}
		}
		
		// Custom params win over the defaults, but either way their args are replaced by this
		// bundle, so any args the caller set are dropped.
		val resultTransactionParams = customTransactionParams?.copy(
			args = bundle
		) ?: defaultTransactionParams.copy(args = bundle)
		
		fragmentsRouter.openFragment(
			activity = activity,
			fragment = fragment,
			containerId = containerId,
			defaultTransactionParams = defaultTransactionParams,
			customTransactionParams = resultTransactionParams
		)
	}
}
