/*
 * Shows one rating row per review category key and stores each chosen score in resultMap, which
 * starts every key at 0. Binding picks a string resource title for known keys or falls back to the
 * raw key, and writes rating changes back into the map. setError rebinds all rows so those still
 * at 0 get marked. getSuccessReviewStatus is true when every score is above 0, and also for an
 * empty list.
 */
package kz.dalbera.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R
import kz.dalbera.core.adapter.BaseAdapter
import kz.dalbera.core.adapter.BaseViewHolder
import kz.dalbera.databinding.ViewRatingWithTitleBinding
import kz.dalbera.view.widgets.RatingWithTitles

class LeaveReviewAdapter(
    private val reviewTypeList: List<String>
) : BaseAdapter(reviewTypeList.toMutableList()) {

    private var isError = false
    /**
     * Duplicate keys collapse into one entry, so rows with the same key share a score.
     */
    val resultMap: MutableMap<String, Int> = reviewTypeList.map { it to 0 }.toMap().toMutableMap()

    inner class RatingViewHolder(val view: RatingWithTitles) :
        BaseViewHolder<String, ViewRatingWithTitleBinding>(view.binding) {

        override fun bind(data: String, position: Int) {
            val stringName: Int? = when (data) {
                "gradeBeach" -> R.string.hotel_beach
                "gradeStaff" -> R.string.hotel_staff
                "gradeHotel" -> R.string.hotel_grade
                "gradeReceive" -> R.string.grade_receive
                "gradeArea" -> R.string.hotel_territory
                "gradeAnimation" -> R.string.hotel_animation
                "gradePlace" -> R.string.hotel_place
                "gradeRoom" -> R.string.hotel_room
                "gradeManager" -> R.string.manager_app
                "gradeMeal" -> R.string.hotel_meal
                else -> null
            }
            view.setTitle(stringName?.let { view.context.getString(it) } ?: data)
            view.onRatingChange = {
                resultMap[data] = it
            }
            // isError is only ever set to true, so after setError every rebind marks rows still at
            // 0.
            if (isError) {
                resultMap[data]?.let {
                    if (it == 0) view.setError()
                }
            }
            // Restores the saved score so a recycled row shows this key's value, not the previous
            // row's.
            view.setRating(resultMap[data])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatingViewHolder(RatingWithTitles(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onGetHolder<RatingViewHolder>(holder).bind(reviewTypeList[position], position)
    }

    fun setError() {
        isError = true
        notifyDataSetChanged()
    }

    fun getSuccessReviewStatus() =
        resultMap.values.all { it > 0 }
}
