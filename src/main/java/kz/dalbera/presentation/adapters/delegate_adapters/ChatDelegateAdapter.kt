/*
 * Keeps a chat list in which a run of automatic messages shows the agent logo only on its last
 * message: appending an automatic message after another hides the earlier one's logo. A loading
 * indicator is an automatic message that showLoading appends and hideLoading removes.
 * showFakeLoading shows that indicator for a fixed time on the main dispatcher, then optionally
 * removes it and calls onFinish.
 */
package kz.dalbera.presentation.adapters.delegate_adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dalbera.core.adapter.delegate.DelegateAdapter
import kz.dalbera.core.adapter.delegate.DelegateManager
import kz.dalbera.presentation.screens.filters.chat.BaseChatItem
import kz.dalbera.presentation.screens.filters.chat.ChatAutoMessageModel

class ChatDelegateAdapter(delegateManager: DelegateManager) : DelegateAdapter(delegateManager) {

    var onScrollToBottom: () -> Unit = {}

    fun nextMessage(message: BaseChatItem) {
        val last = items.lastOrNull()
        // Only when both the current last item and the new one are automatic messages is the
        // earlier logo hidden, and its row is refreshed before the append.
        if (last is ChatAutoMessageModel && message is ChatAutoMessageModel) {
            last.hideAgentLogo = true
            notifyItemChanged(itemCount - 1)
        }
        addLastItem(message)
    }

    fun hideLoading() {
        removeItemsIf {
            val model = it as? ChatAutoMessageModel
            // Items that are not automatic messages are kept; only loading messages are removed.
            model?.isLoadingMessage() ?: false
        }
        notifyDataSetChanged()
    }

    fun showLoading() {
        nextMessage(ChatAutoMessageModel.loading())
        onScrollToBottom()
    }

    fun showFakeLoading(scope: CoroutineScope, timeInMillis: Long = 1000, autoHideFakeLoading: Boolean = true, onFinish: () -> Unit) {
        // The last item is read before launching, so the logo is hidden on the item that was last
        // at call time.
        val last = items.lastOrNull()
        val loading: Job = scope.launch(Dispatchers.Main) {
            if (last is ChatAutoMessageModel) {
                last.hideAgentLogo = true
                notifyItemChanged(itemCount - 1)
            }
            showLoading()
            delay(timeInMillis)
        }
        scope.launch(Dispatchers.Main) {
            // join waits until the first job ends, whether after the delay or by cancellation, so
            // hiding the loading row and onFinish always come after it.
            loading.join()

            if (autoHideFakeLoading) {
                hideLoading()
            }

            notifyDataSetChanged()

            onFinish()
        }
    }
}
