/*
 * Defers the lookup of CurrencyTool: each invoke asks the Koin scope of the given
 * ComponentCallbacks for it, using the optional qualifier and parameters supplier.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CurrencyToolInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
  /**
   * No result is cached here, so whether repeated calls share one instance depends on how the Koin
   * definition is declared.
   */
  override operator fun invoke(): Any = this.callbacks.getKoinScope().get<CurrencyTool>(qualifier, parameters)
}
