/*
 * Adds no members of its own; it only passes the given DelegateManager to DelegateAdapter.
 */
package kz.dalbera.feature.tours_listing.presentation.price_calendar.table.column

import kz.dalbera.core.adapter.delegate.DelegateAdapter
import kz.dalbera.core.adapter.delegate.DelegateManager

class TableColumnsDelegateAdapter(
    delegateManager: DelegateManager
) : DelegateAdapter(delegateManager)
