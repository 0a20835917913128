/*
 * Looks up ImageUrlProviderTool in the Koin scope of the supplied ComponentCallbacks on each
 * invoke, forwarding the optional qualifier and parameters supplier.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ImageUrlProviderToolInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Any>(0), Function0<Any> {
  /**
   * Nothing is cached, and Koin throws if no ImageUrlProviderTool definition matches the
   * qualifier.
   */
  override operator fun invoke(): Any = this.callbacks.getKoinScope().get<ImageUrlProviderTool>(qualifier, parameters)
}
