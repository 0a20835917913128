/*
 * Describes one page of the how-to-buy-tour tutorial as Android resource ids plus its zero-based
 * page index. The companion object is the only factory shown: it turns a page index into the
 * matching model. It also reports how many pages exist. Being Parcelable, a model can travel in a
 * Bundle between screens.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.R

/**
 * Title and description hold string resource ids, while emoji and background hold drawable ids.
 * Background is null only on the closing page.
 */
@Parcelize
data class TutorialHowToBuyModel(
    val title: Int,
    val description: Int,
    val emoji: Int,
    val background: Int?,
    val tutorialPosition: Int,
) : Parcelable {
    companion object {
        /**
         * Page indexes run contiguously from 0 to 5. The valid range is therefore 0 until
         * maxTutorialsCount.
         */
        private const val FIRST_TUTORIAL_CHOICE_HOTEL_POSITION = 0
        private const val SECOND_TUTORIAL_CHOICE_TOUR_POSITION = 1
        private const val THIRD_TUTORIAL_CHOICE_TOUR_DETAIL_POSITION = 2
        private const val FOURTH_TUTORIAL_ORDER_POSITION = 3
        private const val FIFTH_TUTORIAL_PAY_POSITION = 4
        private const val SIXTH_TUTORIAL_END_POSITION = 5

        /**
         * This list only supplies its size to maxTutorialsCount. Adding a page therefore needs a
         * new constant here and a matching branch in getModelByPosition, or the two will disagree.
         */
        private val tutorialsList = listOf(
            FIRST_TUTORIAL_CHOICE_HOTEL_POSITION,
            SECOND_TUTORIAL_CHOICE_TOUR_POSITION,
            THIRD_TUTORIAL_CHOICE_TOUR_DETAIL_POSITION,
            FOURTH_TUTORIAL_ORDER_POSITION,
            FIFTH_TUTORIAL_PAY_POSITION,
            SIXTH_TUTORIAL_END_POSITION,
        )

        /**
         * Pages 0 to 4 are matched exactly, and every other value falls into the else branch. For
         * example, 5, 9 and -1 all yield the closing page with tutorialPosition 5. The returned
         * tutorialPosition can therefore differ from the argument. Callers should not expect an
         * out-of-range index to fail.
         */
        fun getModelByPosition(position: Int): TutorialHowToBuyModel {
            return when (position) {
                FIRST_TUTORIAL_CHOICE_HOTEL_POSITION -> {
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_choice_hotel_title,
                        description = R.string.tutorial_choice_hotel_description,
                        emoji = R.drawable.emoji_first_tutorial_how_to_buy_tour,
                        background = R.drawable.first_tutorial_how_to_buy_tour,
                        tutorialPosition = FIRST_TUTORIAL_CHOICE_HOTEL_POSITION,
                    )
                }
                SECOND_TUTORIAL_CHOICE_TOUR_POSITION -> {
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_choice_tour_title,
                        description = R.string.tutorial_choice_tour_description,
                        emoji = R.drawable.emoji_second_tutorial_how_to_buy_tour,
                        background = R.drawable.second_tutorial_how_to_buy_tour,
                        tutorialPosition = SECOND_TUTORIAL_CHOICE_TOUR_POSITION,
                    )
                }
                THIRD_TUTORIAL_CHOICE_TOUR_DETAIL_POSITION -> {
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_choice_tour_details_title,
                        description = R.string.tutorial_choice_tour_details_description,
                        emoji = R.drawable.emoji_third_tutorial_how_to_buy_tour,
                        background = R.drawable.third_tutorial_how_to_buy_tour,
                        tutorialPosition = THIRD_TUTORIAL_CHOICE_TOUR_DETAIL_POSITION,
                    )
                }
                FOURTH_TUTORIAL_ORDER_POSITION -> {
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_choice_tour_order_title,
                        description = R.string.tutorial_choice_tour_order_description,
                        emoji = R.drawable.emoji_fourth_tutorial_how_to_buy_tour,
                        background = R.drawable.fourth_tutorial_how_to_buy_tour,
                        tutorialPosition = FOURTH_TUTORIAL_ORDER_POSITION,
                    )
                }
                FIFTH_TUTORIAL_PAY_POSITION -> {
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_choice_pay_title,
                        description = R.string.tutorial_choice_pay_description,
                        emoji = R.drawable.emoji_fifth_tutorial_how_to_buy_tour,
                        background = R.drawable.fifth_tutorial_how_to_buy_tour,
                        tutorialPosition = FIFTH_TUTORIAL_PAY_POSITION,
                    )
                }
                else -> {
                    // The closing page carries no background drawable, so anything that renders
                    // background must handle null.
                    TutorialHowToBuyModel(
                        title = R.string.tutorial_end_tutorial_title,
                        description = R.string.tutorial_end_tutorial_description,
                        emoji = R.drawable.emoji_sixth_tutorial_how_to_buy_tour,
                        background = null,
                        tutorialPosition = SIXTH_TUTORIAL_END_POSITION,
                    )
                }
            }
        }

        /**
         * The count is recomputed from the list on each read, giving 6 here. The last valid index
         * is 6 - 1 = 5.
         */
        val maxTutorialsCount: Int get() = tutorialsList.size
    }
}
