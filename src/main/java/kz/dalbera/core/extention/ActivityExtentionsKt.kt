/*
 * Activity and Context helpers for returning a result and for copying plain text to the clipboard.
 */
@file:JvmName("ActivityExtentionsKt")

package kz.dalbera.core.extention

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/**
 * Sets this activity's result, then finishes only the activity it started with requestCode. This
 * activity itself stays open.
 */
fun Activity.passDataForResult(resultCode: Int, requestCode: Int, intent: Intent) {
    this.setResult(resultCode, intent)
    finishActivity(requestCode)
}

/**
 * The label is the clip's description, shown to the user where the system displays it.
 */
fun Context.copyToClipboard(toCopy: String, label: String = "") {
    getSystemService(Context.CLIPBOARD_SERVICE)
        .let { it as ClipboardManager }
        .setPrimaryClip(
            ClipData.newPlainText(
                label,
                toCopy
            )
        )
}
