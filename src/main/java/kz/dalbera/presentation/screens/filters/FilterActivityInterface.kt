/*
 * Declares a contract for a host that takes a callback to run on filter reset.
 */
package kz.dalbera.presentation.screens.filters

interface FilterActivityInterface {
  fun setOnResetFilter(listener: (() -> Unit))
}
