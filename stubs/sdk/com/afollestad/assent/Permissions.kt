// Stand-in for com.afollestad.assent.Permission (Assent). The served Assent (3.0.0-RC4) lacks the
// Android 13 permissions the app asks for (POST_NOTIFICATIONS, READ_MEDIA_IMAGES).
package com.afollestad.assent

enum class Permission(val value: String) {
    CAMERA("android.permission.CAMERA"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES")
}
