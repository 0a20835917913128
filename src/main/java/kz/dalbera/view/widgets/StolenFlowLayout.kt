package kz.dalbera.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.internal.FlowLayout

/**
 * Material's flow layout (children laid out in rows that wrap), with the item and line spacing
 * setters opened to the screens that fill it.
 */
class StolenFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlowLayout(context, attrs, defStyleAttr) {

    public override fun setItemSpacing(itemSpacing: Int) {
        super.setItemSpacing(itemSpacing)
    }

    public override fun setLineSpacing(lineSpacing: Int) {
        super.setLineSpacing(lineSpacing)
    }
}
