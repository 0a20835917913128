/*
 * Resolves HtKzAppPreferences lazily from the Koin scope tied to the given ComponentCallbacks
 * whenever invoke runs, passing along the optional qualifier and parameters supplier.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HtKzAppPreferencesInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
  /**
   * A null qualifier or parameters supplier is passed to Koin as is.
   */
  override operator fun invoke(): Any = this.callbacks.getKoinScope().get<HtKzAppPreferences>(qualifier, parameters)
}
