/*
 * Builds the bot-side messages of the filter chat as ChatAutoMessageModel items. Each companion
 * factory resolves string resources from the given Context and wraps the text in a new model. Some
 * factories pick a random phrase from an array, or choose a variant depending on whether a name is
 * given or SessionController.isChatVisited is set. bestResultMessage and resultHotelMessage build
 * longer hotel summaries by appending rating, review count and tag phrases in a fixed order. An
 * empty message marks a loading placeholder, and only the two finish factories set showMessenger.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.Context
import kz.dalbera.R
import kz.dalbera.core.extention.capitalizeWords
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.makePrice
import kz.dalbera.core.extention.roundAfterPoint
import kz.dalbera.core.extention.roundToBigger
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.TourModel
import kz.dalbera.utils.tools.SessionController

/**
 * Only message and showMessenger are constructor properties, so only they take part in equals,
 * hashCode and copy. The three vars below go back to their defaults on a copy and must be set
 * again on the new instance.
 */
data class ChatAutoMessageModel(
    val message: String = "",
    val showMessenger: Boolean = false
) : BaseChatItem {
    var hideAgentLogo: Boolean = false
    var messageDescribesTour: TourModel? = null
    var tags: List<HotelTag> = emptyList()

    /**
     * Blank text is what marks the placeholder made by loading().
     */
    fun isLoadingMessage() = message.isBlank()

    companion object {
        fun welcomeMessage(context: Context): ChatAutoMessageModel {
            // Picks a new random entry on each call, and random() throws NoSuchElementException if
            // the array is empty.
            val message = context.resources.getStringArray(R.array.chat_welcome_messages).random()
            return ChatAutoMessageModel(message)
        }

        fun firstEnterWelcomeMessage(context: Context): ChatAutoMessageModel {
            return ChatAutoMessageModel(
                message = context.getString(R.string.auto_message_first_welcome)
            )
        }

        fun selectBudgetMessage(context: Context, minPrice: Int): ChatAutoMessageModel {
            return ChatAutoMessageModel(context.getString(
                R.string.auto_message_choose_price,
                minPrice.makePrice(context, "")
            ))
        }

        fun startFoundHotel(context: Context, hotelCount: Int): ChatAutoMessageModel {
            val text = context.getString(
                R.string.auto_message_start_found_hotels,
                context.resources.getQuantityString(R.plurals.hotels_count_plural, hotelCount, hotelCount)
            )

            return ChatAutoMessageModel(
                message = if (!SessionController.isChatVisited) context.getString(R.string.get_started) + " " + text else text
            )
        }

        fun messageFakeFiltered(context: Context, countHotels: Int, name: String?): ChatAutoMessageModel {
            // The random word gets a space on each side before it is passed in as a format
            // argument.
            val nameWord = " ${context.resources.getStringArray(R.array.chat_random_message).random()} "

            return if (name != null)
                ChatAutoMessageModel(context.getString(R.string.auto_message_fake_filtered_message_auth, countHotels, nameWord, name))
            else
                ChatAutoMessageModel(context.getString(R.string.auto_message_fake_filtered_message, countHotels, nameWord))
        }

        fun selectTagsMessage(context: Context, name: String?): ChatAutoMessageModel {
            return if (name == null)
                ChatAutoMessageModel(context.getString(R.string.auto_message_choose_tags))
            else
                ChatAutoMessageModel(context.getString(R.string.auto_message_choose_tags_auth, name ))
        }

        fun loading(): ChatAutoMessageModel {
            return ChatAutoMessageModel(message = "")
        }

        fun bestResultMessage(
            context: Context,
            tags: List<HotelTag>,
            rating: Double?,
            bookingReviewsCount: Int?,
            recommended: Boolean?,
        ): ChatAutoMessageModel {

            var message = context.getString(R.string.auto_message_best_result)

            rating?.let {
                val thisHotelWord = context.getString(R.string.this_hotel_has)
                // Bands are below 8.0 not_bad, 8.0 to 8.5 inclusive good, above 8.5 and below 9.0
                // great, and 9.0 and up excellent. For example, 8.5 reads as good and 9.0 as
                // excellent.
                val comment = when {
                    it < 8.0 -> context.getString(R.string.not_bad)
                    it in 8.0..8.5 -> context.getString(R.string.good)
                    it > 8.5 && it < 9.0 -> context.getString(R.string.great)
                    else -> context.getString(R.string.excellent)
                }
                val rating = context.getString(R.string.rating_on_booking_placeholder, it.roundAfterPoint(1).toString())
                message = "$message$thisHotelWord $comment $rating"
            }

            bookingReviewsCount?.let {
                // This phrase follows the rating phrase, or follows the opening text directly when
                // rating is null.
                val booking = " и большое кол-во отзывов $it"
                message = "$message$booking"
            }

            // A recommended hotel gets the quoted phrase instead of the closing period.
            val ht = if (recommended == true) ", а также он входит в “ht рекомендует!“" else "."
            message = "$message$ht"

            // The first tag is phrased on its own and skipped by the loop below. It adds nothing
            // when its usePercent is null or its name is blank.
            if (tags.isNotEmpty()) {
                val first = tags.first()

                first.usePercent?.roundToBigger()?.takeIf { !first.name.isNullOrBlank() }?.let { percent ->
                    message = "$message В этом отеле хвалят ${first.name} $percent%"
                }
            }

            // Later tags are added only when usePercent is neither null nor zero and the name is
            // not blank. Unlike the first tag, their names go through capitalizeWords.
            tags.forEachIndexed { index, tag ->
                if (index == 0) return@forEachIndexed
                if (tag.usePercent.isNotNullOrZero()) {
                    if (tag.name.isNullOrBlank()) return@forEachIndexed
                    val name = tag.name.capitalizeWords()
                    val percent = tag.usePercent?.roundToBigger()
                    val text = " $name около $percent%"
                    message = "$message$text"
                }
            }

            return ChatAutoMessageModel(message)
        }

        fun resultHotelMessage(
            context: Context,
            tags: List<HotelTag>?,
            rating: Double?,
            bookingReviewsCount: Int?,
            isBestHotel: Boolean
        ): ChatAutoMessageModel {
            // Only the best hotel gets a random opening phrase and a space. Otherwise the text
            // starts at the rating phrase, or stays empty if rating is also null.
            var message = if (isBestHotel) context.resources.getStringArray(R.array.chat_result_messages).toList().random() + " " else ""

            rating?.let {
                val thisHotelWord = context.getString(R.string.this_hotel_has_2)
                val comment = when {
                    it < 8.0 -> context.getString(R.string.not_bad)
                    it in 8.0..8.5 -> context.getString(R.string.good)
                    // 8.5 is already caught by the good branch, so this covers values above 8.5 up
                    // to 9.0 inclusive. Unlike bestResultMessage, exactly 9.0 reads as great here.
                    it in 8.5..9.0 -> context.getString(R.string.great)
                    else -> context.getString(R.string.excellent)
                }
                val rating = context.getString(R.string.rating_placeholder, it.roundAfterPoint(1).toString())
                message = "$message$thisHotelWord $comment $rating"
            }

            bookingReviewsCount?.let {
                val booking = context.getString(R.string.and_review_on_booking_placeholder, bookingReviewsCount)
                message = "$message $booking"
            }
            // Picks the tag with the highest rounded percent, taking the first one on ties and
            // counting a null percent as 0. If that tag has no percent, the placeholder gets 1.
            // Nothing is added when tags is null or empty.
            tags?.maxByOrNull { it.usePercent?.roundToBigger() ?: 0 }?.let {
                message = "$message ${context.getString(R.string.also_best_hotel_tag_placeholder, it.usePercent?.roundToBigger() ?: 1)}"
            }

            // Tags without a name are skipped. A single tag, or one without a usable percent, is
            // appended as a bare quoted name. Otherwise the first tag is bare and later ones read
            // like , 40% - "Name".
            tags?.forEachIndexed { index, it ->
                if (it.name.isNullOrBlank()) return@forEachIndexed
                // toInt truncates, so a percent that truncates to 0 counts as unusable and gives
                // the bare name.
                message += if (tags.size == 1 || !it.usePercent?.toInt().isNotNullOrZero()) {
                    " \"${it.name?.replaceFirstChar { c -> c.uppercase() }}\""
                } else {
                    // index is the position in the full list. So when the first tag is skipped for
                    // a blank name, the next named tag still takes the comma form, with no bare
                    // name before it.
                    if (index == 0) {
                        " \"${it.name.replaceFirstChar { c -> c.uppercase() }}\""
                    } else ", ${it.usePercent?.roundToBigger() ?: 1}% - \"${it.name.replaceFirstChar { c -> c.uppercase() }}\""
                }
            }

            return ChatAutoMessageModel(message)
        }

        fun finishMessageNoTags(context: Context): ChatAutoMessageModel {
            // Sets showMessenger, which the other factories leave false except finishMessage.
            return ChatAutoMessageModel(context.getString(R.string.auto_message_finish_no_tags), showMessenger = true)

        }


        fun finishMessage(context: Context): ChatAutoMessageModel {
            return ChatAutoMessageModel(context.getString(R.string.auto_message_finish), showMessenger = true)
        }

        fun anotherParamsMessage(context: Context): ChatAutoMessageModel {
            return ChatAutoMessageModel(context.getString(R.string.auto_message_choose_another_params))
        }
    }
}
