/*
 * Declares an analytics logger whose constructor keeps, as private properties, an application-wide
 * coroutine scope, a dispatchers provider, a statistics tool, a preferences data store and a date
 * tool.
 */
package kz.dalbera.presentation.screens.splash.analytics

import kotlinx.coroutines.CoroutineScope
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.utils.tools.StatisticsTool

class SplashAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val prefsDataStore: IPrefsDataStore,
    private val dateToolV2: DateToolV2,
)
