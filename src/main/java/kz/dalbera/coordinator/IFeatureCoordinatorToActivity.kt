/*
 * Opens a feature's activity and passes its routing data through the shared routing cache, so that
 * only a key travels in the intent. Implementers supply the activity class and the intent flags.
 * Both public entry points funnel into one private method, which builds the intent, stores the
 * data and an optional deferred result in the cache, and puts the returned key in as an extra.
 */
package kz.dalbera.coordinator

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import kz.dalbera.coordinator.routing_cache.CoordinatorRoutingCache
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.coordinator.routing_cache.IRoutingDataResult
import kz.dalbera.core.IDispatchersProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface IFeatureCoordinatorToActivity : KoinComponent {
	val activity: Class<out Activity>
	val activityFlags: List<Int>
	
	private val dispatchers: IDispatchersProvider
		get() = inject<IDispatchersProvider>().value
	private val coordinatorRoutingCache: CoordinatorRoutingCache
		get() = inject<CoordinatorRoutingCache>().value
	
	fun navigateToFeature(context: Context, routingData: IRoutingData? = null) {
		navigateToFeature(context, routingData, null)
	}
	
	suspend fun navigateToFeatureToGetResultAsync(context: Context, routingData: IRoutingData? = null): Deferred<IRoutingDataResult> {
		// The deferred is returned without being awaited, so this returns once the activity has
		// been started, and the caller awaits the result later.
		return withContext(dispatchers.default) {
			val deferResult = CompletableDeferred<IRoutingDataResult>()
			navigateToFeature(context, routingData, deferResult)
			deferResult
		}
	}
	
	private fun navigateToFeature(
		context: Context,
		routingData: IRoutingData?,
		deferResult: CompletableDeferred<IRoutingDataResult>?,
	) {
		val intent = Intent(context, activity)
		
		activityFlags.forEach { flag ->
			intent.addFlags(flag)
		}
		
		// This runs even when routingData is null, so a bare deferred result still gets a key that
		// the started activity can look up.
		val key = coordinatorRoutingCache.storeDataAndGetKey(routingData, deferResult)
		
		intent.putExtra("KEY_EXTRA_COORDINATOR_ROUTING_CACHE", key)
		
		context.startActivity(intent)
	}
}
