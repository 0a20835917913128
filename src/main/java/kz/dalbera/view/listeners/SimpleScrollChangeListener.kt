/*
 * Reduces View scroll callbacks to one no-argument method, dropping the view and all offsets.
 */
package kz.dalbera.view.listeners

import android.view.View

abstract class SimpleScrollChangeListener :
    View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        onSimpleScrollChange()
    }

    abstract fun onSimpleScrollChange()
}
