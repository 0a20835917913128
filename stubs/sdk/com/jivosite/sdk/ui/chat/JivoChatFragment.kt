// Stand-in for com.jivosite.sdk.ui.chat.JivoChatFragment (Jivo chat SDK): the chat screen. With
// no chat service here it shows the configured offline message (the welcome message when no
// offline one is set) and reads the chat as seen.
package com.jivosite.sdk.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jivosite.sdk.Jivo

class JivoChatFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val config = Jivo.config
        val messageId = config?.offlineMessage?.takeIf { it != 0 } ?: config?.welcomeMessage ?: 0
        return TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            if (messageId != 0) setText(messageId)
        }
    }

    override fun onResume() {
        super.onResume()
        Jivo.markRead()
    }
}
