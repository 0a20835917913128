/*
 * Lets a ViewPager take a lambda for page changes, forwarding each position from a
 * PageChangeListener.
 */
@file:JvmName("PageChangeListenerKt")

package kz.dalbera.view.listeners

import androidx.viewpager.widget.ViewPager

fun ViewPager.onPageChangeListener(onPageChange: (pos: Int) -> Unit) {
    addOnPageChangeListener(object : PageChangeListener() {
        override fun onPageChange(pos: Int) {
            onPageChange(pos)
        }
    })
}
