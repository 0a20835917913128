/*
 * Builds the user-side chat items of the filter chat. Each companion factory resolves one string
 * resource into a ChatUserMessageModel. clearParams defaults to false and is a var, so it can be
 * set after construction. Because it is a constructor property, it still takes part in equals and
 * copy.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.Context
import kz.dalbera.R

data class ChatUserMessageModel(
    val message: String,
    var clearParams: Boolean = false
) : BaseChatItem {
    companion object {

        /**
         * fiveBestSelected picks the show_one_more_variant wording, and otherwise get_more_variant
         * is used.
         */
        fun getMoreMessage(context: Context, fiveBestSelected: Boolean): ChatUserMessageModel {
            return if (fiveBestSelected)
                ChatUserMessageModel(context.getString(R.string.show_one_more_variant))
            else
                ChatUserMessageModel(context.getString(R.string.get_more_variant))
        }

        fun yesSureMessage(context: Context): ChatUserMessageModel {
            return ChatUserMessageModel(context.getString(R.string.yes_lets_go))
        }

        fun searchAllHotelsMessage(context: Context): ChatUserMessageModel {
            return ChatUserMessageModel(context.getString(R.string.search_all_hotels))
        }

        fun selectBudgetMessage(context: Context): ChatUserMessageModel {
            return ChatUserMessageModel(context.getString(R.string.select_budget))
        }

        fun showFiveBestMessage(context: Context): ChatUserMessageModel {
            return ChatUserMessageModel(context.getString(R.string.show_five_best))
        }

        fun showAnotherParameters(context: Context): ChatUserMessageModel {
            return ChatUserMessageModel(context.getString(R.string.change_params))
        }
    }
}
