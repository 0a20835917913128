/*
 * Holds one calendar row, an optional month header and an optional week of day cells with choice,
 * validity, age and range flags, plus placeholder days and a neighbour-week selection check.
 */
package kz.dalbera.view.widgets.calendar_view

import java.util.Date

class CalendarModel(
  val month: MonthModel? = null,
  val week: List<DayDate>? = null,
  var additionalRange: Pair<Int, Int>? = null
) {

  data class MonthModel(
    val name: String,
    val number: Int,
    val year: Int
  )

  data class DayDate(
    val number: Int,
    val dayOfWeek: Int,
    val date: Date,
    var isChosen: Boolean,
    var isInvalid: Boolean,
    var isOld: Boolean,
    var rangePos: List<Int> = listOf()
  ) {
    var price: String? = null
  }

  companion object {

    fun invalidDay(): DayDate {
      // Placeholder day at the epoch date, flagged invalid and old.
      return DayDate(0, 0, Date(0), false, true, true)
    }

    fun defaultDay(): DayDate {
      return DayDate(0, 0, Date(0), false, false, true)
    }

    // The previous week is only checked when the next week has no days list.
    fun isNextOrPreviousSelect(list: List<CalendarModel>, currentPos: Int): Boolean {
      // Both neighbours stay in range. For a list of five, only positions 2 and 3 pass, and
      // position 2 reads row 3, then row 1.
      return if (currentPos < list.lastIndex && currentPos > 1) {
        list[currentPos + 1].week?.any { it.isChosen }
          ?: list[currentPos - 1].week?.any { it.isChosen } ?: false
      } else {
        false
      }
    }
  }
}
