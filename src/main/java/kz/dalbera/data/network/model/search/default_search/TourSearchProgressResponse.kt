/*
 * Holds a tour search's progress as current and total counts, plus a loading flag.
 */
package kz.dalbera.data.network.model.search.default_search

data class TourSearchProgressResponse(
  var current: Int,
  var total: Int,
  var isNeedLoading: Boolean = false
) {
  override fun toString(): String =
    "TourSearchProgressDataModel(current=$current, total=$total)"
}
