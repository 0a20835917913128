/*
 * On "UNREAD-CHAT-MESSAGE" changes, passes the callback the unread-chat flag re-read from
 * preferences.
 */
package kz.dalbera.data.tools.preference

import kz.dalbera.data.storage.local.HtKzAppPreferences

class ChatCountPrefChanged(private val pref: HtKzAppPreferences, callback: (Boolean) -> Unit) : AppPreferenceChangeListener("UNREAD-CHAT-MESSAGE", { callback(pref.getHasUnreadChatMessage()) })
