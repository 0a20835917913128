// Stand-in for com.jivosite.sdk.model.repository.history.NewMessageListener (Jivo chat SDK):
// hears whether the chat has unread messages.
package com.jivosite.sdk.model.repository.history

interface NewMessageListener {

    fun onNewMessage(hasUnreadMessage: Boolean)
}
