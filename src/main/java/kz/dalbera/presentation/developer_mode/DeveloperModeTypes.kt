/*
 * Selects which developer screen a host creates and shows.
 */
package kz.dalbera.presentation.developer_mode

enum class DeveloperModeTypes {
    TYPE_HOSTS,
    TYPE_MY_TOUR_PACKAGES,
    TYPE_TOUR_SEARCH_INFO
}
