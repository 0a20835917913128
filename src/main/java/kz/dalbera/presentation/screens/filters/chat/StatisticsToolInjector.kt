/*
 * Looks up StatisticsTool in the Koin scope of the given ComponentCallbacks each time invoke runs,
 * using the optional qualifier and parameters supplier.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticsToolInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
  /**
   * The returned StatisticsTool can serve as the receiver for HotelsDelegateSwipePhotoRef.
   */
  override operator fun invoke(): Any = this.callbacks.getKoinScope().get<StatisticsTool>(qualifier, parameters)
}
