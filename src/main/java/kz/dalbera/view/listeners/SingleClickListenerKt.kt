/*
 * Installs a SingleClickListener on a view, passing either nothing or the clicked view to the
 * lambda.
 */
@file:JvmName("SingleClickListenerKt")

package kz.dalbera.view.listeners

import android.view.View

fun View.onSingleClick(onClick: () -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            onClick.invoke()
        }
    })
}

fun View.onViewSingleClick(onClick: (view: View) -> Unit) {
    setOnClickListener(object : SingleClickListener() {
        override fun onSingleClick(v: View?) {
            // v is asserted non-null, so a null view would throw.
            onClick.invoke(v!!)
        }
    })
}
