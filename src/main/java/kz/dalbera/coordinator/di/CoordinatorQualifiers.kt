/*
 * Maps each constant to a Koin named qualifier matching the constant's name, so separate bindings
 * of one type can be told apart.
 */
package kz.dalbera.coordinator.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

enum class CoordinatorQualifiers(val qualifier: Qualifier) {
	MAIN_SEARCH_MINI(named("MAIN_SEARCH_MINI")),
	HOT_TOURS_LISTING_V2(named("HOT_TOURS_LISTING_V2")),
	HOTEL_INFO(named("HOTEL_INFO")),
	HOTELS_LISTING(named("HOTELS_LISTING")),
	STORIES(named("STORIES")),
	TOUR_REVIEW(named("TOUR_REVIEW"))
}
