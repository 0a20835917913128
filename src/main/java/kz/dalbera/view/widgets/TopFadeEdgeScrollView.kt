/*
 * A NestedScrollView that draws only its top fading edge by setting the bottom edge strength to
 * zero.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class TopFadeEdgeScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun getBottomFadingEdgeStrength() = 0.0f
}
