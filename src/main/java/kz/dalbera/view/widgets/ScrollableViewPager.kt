/*
 * A ViewPager whose swiping can be switched off through a public flag. When the flag is false,
 * both touch handling and interception return false, so the pager neither pages nor takes touches
 * from its children.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ScrollableViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Can be changed at any time; it is checked again for each touch event.
     */
    var isScrollEnable: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isScrollEnable && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return isScrollEnable && super.onInterceptTouchEvent(event)
    }

}
