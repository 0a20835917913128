package kz.dalbera.view.listeners

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener that only reports the newly selected page.
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    abstract fun onPageChange(pos: Int)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        onPageChange(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
