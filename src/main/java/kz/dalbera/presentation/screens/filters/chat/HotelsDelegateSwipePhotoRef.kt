/*
 * Forwards a photo swipe to StatisticsTool.botaSwipePhoto through a three-argument callback whose
 * receiver is the statistics tool, not the chat fragment.
 */
package kz.dalbera.presentation.screens.filters.chat

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.utils.tools.StatisticsTool

internal class HotelsDelegateSwipePhotoRef(boundReceiver: Any) : FunctionReferenceImpl(
    3,
    boundReceiver,
    StatisticsTool::class.java,
    "botaSwipePhoto",
    "botaSwipePhoto(Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/Integer;)V",
    0
), Function3<Int?, String?, Int?, Any?> {
  /**
   * All three arguments are nullable and pass through unchanged.
   */
  override operator fun invoke(
    p1: Int?,
    p2: String?,
    p3: Int?,
  ) {
    (this.receiver as StatisticsTool).botaSwipePhoto(p1, p2, p3)
  }
}
