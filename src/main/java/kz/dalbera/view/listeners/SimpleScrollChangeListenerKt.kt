/*
 * Routes RecyclerView scroll changes to an optional lambda; passing null still installs a listener
 * that does nothing.
 */
@file:JvmName("SimpleScrollChangeListenerKt")

package kz.dalbera.view.listeners

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onSimpleScrollChange(listener: (() -> Unit)? = null) {
    this.setOnScrollChangeListener(object : SimpleScrollChangeListener() {
        override fun onSimpleScrollChange() {
            listener?.invoke()
        }
    })
}
