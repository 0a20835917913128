/*
 * Keeps the chat list: messages are appended at the end, a loading bubble can be added and later
 * removed, and a timed fake loading combines the two. Every method reads or changes the item list
 * inherited from DelegateAdapter. RecyclerView expects these changes on the main thread, so
 * showFakeLoading launches both of its coroutines on Dispatchers.Main.
 */
package kz.dalbera.presentation.adapters.delegate_adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kz.dalbera.core.adapter.delegate.DelegateAdapter
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.presentation.screens.filters.chat.BaseChatItem
import kz.dalbera.presentation.screens.filters.chat.HttpChatAutoMessageModel

class HttpChatDelegateAdapter(delegateManager: DelegateManager) : DelegateAdapter(delegateManager) {


    var onScrollToBottom: () -> Unit = {}


    fun nextMessage(message: BaseChatItem) {

        val lastItem = this.items.lastOrNull()

        // When an auto message follows another auto message, the earlier one hides its agent logo
        // and is redrawn, so in a run only the newest message can still show the logo.
        if (lastItem is HttpChatAutoMessageModel && message is HttpChatAutoMessageModel) {
            lastItem.hideAgentLogo = true
            notifyItemChanged(this.itemCount - 1)
        }
        addLastItem(message)
    }


    fun hideLoading() {
        // Only auto messages flagged as loading are dropped; all other items stay, and the whole
        // list is refreshed because removed positions are not tracked.
        removeItemsIf { (it as? HttpChatAutoMessageModel)?.isLoadingMessage ?: false }

        notifyDataSetChanged()
    }

    fun showLoading() {
        nextMessage(HttpChatAutoMessageModel.loading())

        onScrollToBottom()
    }

    fun showFakeLoading(
        scope: CoroutineScope,
        timeInMillis: Long = 1000,
        autoHideFakeLoading: Boolean = true,
        onFinish: () -> Unit,
    ) {
        val lastItem = this.items.lastOrNull()
        val job = scope.launch(Dispatchers.Main) {
            if (lastItem is HttpChatAutoMessageModel) {
                lastItem.hideAgentLogo = true
                notifyItemChanged(this@HttpChatDelegateAdapter.itemCount - 1)
            }

            showLoading()
            delay(timeInMillis)
        }

        // Joins the first coroutine, so onFinish runs only after the loading bubble has stayed for
        // timeInMillis (1000 ms by default); with autoHideFakeLoading false the bubble is left for
        // the caller to remove.
        scope.launch(Dispatchers.Main) {
            job.join()
            if (autoHideFakeLoading) {
                hideLoading()
            }
            notifyDataSetChanged()
            onFinish()
        }
    }

}
