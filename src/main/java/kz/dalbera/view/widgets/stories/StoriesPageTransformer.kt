/*
 * Rotates each ViewPager2 page about its inner vertical edge by 50 degrees per page of offset, so
 * position -1 gives -50.
 */
package kz.dalbera.view.widgets.stories

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class StoriesPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 50f * position
    }
}
