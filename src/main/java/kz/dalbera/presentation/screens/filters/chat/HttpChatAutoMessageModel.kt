/*
 * Produces the chat bot's text bubbles: each companion factory reads string resources from a
 * Context, assembles the text and wraps it in a new model. An empty message marks a loading
 * bubble. Two factories build hotel summaries from a rating band, an optional review count and tag
 * usage percentages, each with its own band limits and tag format. The tags, logo flag and
 * described tour are mutable fields outside the constructor, so they are set on an instance after
 * it is built.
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
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.utils.tools.SessionController

/**
 * As a data class, equals, hashCode and copy use only message and showMessenger; the body fields
 * are left out, and copy resets them to their defaults.
 */
data class HttpChatAutoMessageModel(val message: String = "", val showMessenger: Boolean = false) : BaseChatItem {
   var hideAgentLogo: Boolean = false

   var messageDescribesTour: HttpHotelModel? = null

   var tags: List<HotelTag>

   /**
    * Blank text counts as loading, so loading(), which keeps the default empty message, gives a
    * loading bubble.
    */
   val isLoadingMessage: Boolean
      get() = message.isBlank()


   /**
    * The tags field has no initializer, so this block gives every instance an empty list.
    */
   init {
      this.tags = emptyList()
   }

   companion object {
      fun loading(): HttpChatAutoMessageModel {
         return HttpChatAutoMessageModel()
      }

      fun welcomeMessage(context: Context): HttpChatAutoMessageModel {
         val messages = context.resources.getStringArray(R.array.chat_welcome_messages)
         // random() needs a non-empty array and throws NoSuchElementException on an empty one.
         return HttpChatAutoMessageModel(messages.random()!!)
      }

      fun firstEnterWelcomeMessage(context: Context): HttpChatAutoMessageModel {
         val text: String = context.getString(R.string.auto_message_first_welcome)
         return HttpChatAutoMessageModel(text)
      }

      fun selectBudgetMessage(context: Context, minPrice: Int): HttpChatAutoMessageModel {
         val text: String = context.getString(R.string.auto_message_choose_price, minPrice.makePrice(context, ""))
         return HttpChatAutoMessageModel(text)
      }

      fun startFoundHotel(context: Context, hotelCount: Int): HttpChatAutoMessageModel {
         // The plural form is chosen by hotelCount, and the same count is passed again as that
         // string's format argument.
         var text: String = context.getString(
            R.string.auto_message_start_found_hotels,
            context.resources.getQuantityString(R.plurals.hotels_count_plural, hotelCount, hotelCount)
         )
         // The get_started prefix is added only while SessionController.isChatVisited is false.
         if (!SessionController.isChatVisited) {
            text = context.getString(R.string.get_started) + " " + text
         }

         return HttpChatAutoMessageModel(text)
      }

      fun messageFakeFiltered(context: Context, countHotels: Int, name: String?): HttpChatAutoMessageModel {
         val randomMessages = context.resources.getStringArray(R.array.chat_random_message)
         // The random phrase is padded with a space on both sides so it sits between its
         // neighbouring format arguments.
         val randomPart = " " + randomMessages.random() + " "
         if (name != null) {
            val text: String = context.getString(
               R.string.auto_message_fake_filtered_message_auth, countHotels, randomPart, name
            )
            return HttpChatAutoMessageModel(text)
         } else {
            val text: String = context.getString(R.string.auto_message_fake_filtered_message, countHotels, randomPart)
            return HttpChatAutoMessageModel(text)
         }
      }

      fun selectTagsMessage(context: Context, name: String?): HttpChatAutoMessageModel {
         if (name == null) {
            val text: String = context.getString(R.string.auto_message_choose_tags)
            return HttpChatAutoMessageModel(text)
         } else {
            val text: String = context.getString(R.string.auto_message_choose_tags_auth, name)
            return HttpChatAutoMessageModel(text)
         }
      }

      fun bestResultMessage(
         context: Context, tags: List<HotelTag>, rating: Double?, bookingReviewsCount: Int?, recommended: Boolean?
      ): HttpChatAutoMessageModel {
         // Rating bands: below 8.0 is not_bad, 8.0 to 8.5 inclusive is good, above 8.5 and below
         // 9.0 is great, 9.0 and up is excellent; e.g. 8.5 gives good and 8.7 gives great.
         var message: String = context.getString(R.string.auto_message_best_result)
         if (rating != null) {
            val hotelHas: String = context.getString(R.string.this_hotel_has)
            val ratingLevel: String
            if (rating < 8.0) {
               ratingLevel = context.getString(R.string.not_bad)
            } else if (8.0 <= rating && rating <= 8.5) {
               ratingLevel = context.getString(R.string.good)
            } else if (8.5 < rating && rating < 9.0) {
               ratingLevel = context.getString(R.string.great)
            } else {
               ratingLevel = context.getString(R.string.excellent)
            }

            val ratingText: String = context.getString(
               R.string.rating_on_booking_placeholder, rating.roundAfterPoint(1).toString()
            )
            message = message + hotelHas + " " + ratingLevel + " " + ratingText
         }

         if (bookingReviewsCount != null) {
            message = message + " и большое кол-во отзывов " + bookingReviewsCount
         }

         val ending: String
         // A null recommended flag is treated like false and ends the sentence with a period.
         if (recommended == true) {
            ending = ", а также он входит в “ht рекомендует!“"
         } else {
            ending = "."
         }

         message += ending
         // Only the first tag gets the phrase about being praised, and only when it has both a
         // percent and a non-blank name; the loop below skips index 0, so a first tag without a
         // percent is never mentioned.
         if (!tags.isEmpty()) {
            val firstName: String? = tags.first().name
            val firstPercent: Double? = tags.first().usePercent
            if (firstPercent != null && !firstName.isNullOrBlank()) {
               val percent: Int = firstPercent.roundToBigger()
               message = message + " В этом отеле хвалят " + firstName + " " + percent + "%"
            }
         }

         // The first tag is already described above
         tags.forEachIndexed { index, tag ->
            if (index != 0 && tag.usePercent.isNotNullOrZero()) {
               // Later tags need a usePercent that passes isNotNullOrZero and a non-blank name;
               // their names are capitalized word by word.
               val tagName = tag.name
               if (!tagName.isNullOrBlank()) {
                  val capitalizedName: String = tagName.capitalizeWords()
                  val percent: Int? = tag.usePercent?.roundToBigger()
                  message = message + " " + capitalizedName + " около " + percent + "%"
               }
            }
         }

         return HttpChatAutoMessageModel(message)
      }

      fun resultHotelMessage(
         context: Context,
         tags: List<HotelTag>?,
         rating: Double?,
         bookingReviewsCount: Int?,
         isBestHotel: Boolean
      ): HttpChatAutoMessageModel {
         // Only the best hotel opens with a random phrase and a trailing space; otherwise the text
         // starts empty.
         var message: String
         if (isBestHotel) {
            val resultMessages = context.resources.getStringArray(R.array.chat_result_messages)
            message = resultMessages.toList().random().toString() + " "
         } else {
            message = ""
         }

         if (rating != null) {
            val hotelHas: String = context.getString(R.string.this_hotel_has_2)
            val ratingLevel: String
            // These bands differ from bestResultMessage: 8.5 matches good first, and 9.0 falls in
            // great here but in excellent there.
            if (rating < 8.0) {
               ratingLevel = context.getString(R.string.not_bad)
            } else if (8.0 <= rating && rating <= 8.5) {
               ratingLevel = context.getString(R.string.good)
            } else if (8.5 <= rating && rating <= 9.0) {
               ratingLevel = context.getString(R.string.great)
            } else {
               ratingLevel = context.getString(R.string.excellent)
            }

            val ratingText: String = context.getString(
               R.string.rating_placeholder, rating.roundAfterPoint(1).toString()
            )
            message = message + hotelHas + " " + ratingLevel + " " + ratingText
         }

         if (bookingReviewsCount != null) {
            message = message + " " + context.getString(R.string.and_review_on_booking_placeholder, bookingReviewsCount)
         }

         // maxByOrNull returns null for an empty list, so nothing is added; null percents count as
         // 0, and on a tie the first tag with the highest value wins.
         if (tags != null) {
            // Tag with the highest rounded usage percent
            val bestTag: HotelTag? = tags.maxByOrNull { it.usePercent?.roundToBigger() ?: 0 }
            if (bestTag != null) {
               // A best tag with no percent is shown as 1.
               val bestTagText: String = context.getString(
                  R.string.also_best_hotel_tag_placeholder, bestTag.usePercent?.roundToBigger() ?: 1
               )
               message = message + " " + bestTagText
            }
         }

         if (tags != null) {
            tags.forEachIndexed { index, tag ->
               val tagName = tag.name
               val part: String
               // With several tags, a tag whose truncated percent passes the check and whose name
               // is non-blank is formatted with its percent (the first one only by its quoted
               // name); e.g. 0.6 truncates to 0 and falls to the plain quoted-name branch. A
               // single tag always takes the plain branch.
               if (tags.size != 1 && tag.usePercent?.toInt().isNotNullOrZero() && !tagName.isNullOrBlank()) {
                  if (index == 0) {
                     part = " \"" + tagName.replaceFirstChar { it.uppercase() } + "\""
                  } else {
                     val percent: Int = tag.usePercent?.roundToBigger() ?: 1
                     part = ", " + percent + "% - \"" + tagName.replaceFirstChar { it.uppercase() } + "\""
                  }
               } else {
                  // A null name adds nothing, while any other name, blank included, is quoted with
                  // its first character uppercased.
                  part = if (tagName == null) "" else " \"" + tagName.replaceFirstChar { it.uppercase() } + "\""
               }
               message += part
            }
         }

         return HttpChatAutoMessageModel(message)
      }

      /**
       * Both finish factories pass true for showMessenger; every other factory keeps the default
       * false.
       */
      fun finishMessageNoTags(context: Context): HttpChatAutoMessageModel {
         val text: String = context.getString(R.string.auto_message_finish_no_tags)
         return HttpChatAutoMessageModel(text, true)
      }

      fun finishMessage(context: Context): HttpChatAutoMessageModel {
         val text: String = context.getString(R.string.auto_message_finish)
         return HttpChatAutoMessageModel(text, true)
      }

      fun anotherParamsMessage(context: Context): HttpChatAutoMessageModel {
         val text: String = context.getString(R.string.auto_message_choose_another_params)
         return HttpChatAutoMessageModel(text)
      }
   }
}
