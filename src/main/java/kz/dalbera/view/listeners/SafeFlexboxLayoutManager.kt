/*
 * A FlexboxLayoutManager whose constructors pass straight through; its only change is
 * generateLayoutParams.
 */
package kz.dalbera.view.listeners

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, flexDirection: Int) : super(context, flexDirection)

    constructor(
            context: Context,
            flexDirection: Int, flexWrap: Int
    ) : super(context, flexDirection, flexWrap)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
            context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * This copies any ViewGroup.LayoutParams into flexbox's LayoutParams, and the cast holds
     * because that type extends RecyclerView.LayoutParams.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) =
            LayoutParams(lp) as RecyclerView.LayoutParams
}
