/*
 * Callback for list item clicks, given the position and a possibly null view.
 */
package kz.dalbera.core.brander.list

import android.view.View

interface AdapterClickListener {
    fun onItemClicked(pos: Int, view: View?)
}
