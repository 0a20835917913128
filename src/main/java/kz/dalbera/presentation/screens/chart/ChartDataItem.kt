/*
 * Holds one chart day: its date fields and two amounts whose ratio gives a whole-number
 * percentage.
 */
package kz.dalbera.presentation.screens.chart

class ChartDataItem(
    var dayInMonth: Int,
    var dayOfWeek: Int,
    var dayOfWeekName: String,
    var dateStamp: String,
    var maxValueAmount: Long,
    var currentValueAmount: Long,
    var actualDate: Long,
) {

    val valuePercentDifference: Int
        get() {
            // The Long math truncates before the conversion: 30 of 120 gives 3000 / 120 = 25.
            return (currentValueAmount * 100 / maxValueAmount).toInt()
        }
}
