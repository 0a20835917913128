/*
 * Resolves DateTool on demand from the Koin scope of the given ComponentCallbacks, passing the
 * optional qualifier and parameters supplier on each call.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DateToolInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
  /**
   * The lookup repeats on every invoke, and Koin throws if no DateTool definition matches the
   * qualifier.
   */
  override operator fun invoke(): Any = this.callbacks.getKoinScope().get<DateTool>(qualifier, parameters)
}
