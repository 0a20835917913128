package kz.dalbera.third_party.screenshot_detection

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store while started and tells the listener when a new image that is a
 * screenshot (its name or folder says so) appears.
 */
class ScreenshotDetectionDelegate(
    private val activity: Activity,
    private val listener: ScreenshotDetectionListener
) {

    interface ScreenshotDetectionListener {
        fun onScreenCaptured(path: String)

        /**
         * customDataCallback replaces the default handling of the detection when given.
         */
        fun onScreenShotDetected(uri: Uri, customDataCallback: (() -> Unit)?)
    }

    private var isStarted = false

    private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            uri ?: return
            val path = getImagePath(uri) ?: return
            if (path.lowercase().contains(SCREENSHOT_MARK)) {
                listener.onScreenCaptured(path)
                listener.onScreenShotDetected(uri, null)
            }
        }
    }

    fun startScreenshotDetection() {
        if (isStarted) return
        isStarted = true
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
    }

    fun stopScreenshotDetection() {
        if (!isStarted) return
        isStarted = false
        activity.contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * Folder and file name of the image, or null when it can't be read (no permission, removed).
     */
    private fun getImagePath(uri: Uri): String? {
        val columns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.DISPLAY_NAME)
        } else {
            @Suppress("DEPRECATION")
            arrayOf(MediaStore.Images.Media.DATA)
        }
        return try {
            activity.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                columns.joinToString("") { cursor.getString(cursor.getColumnIndexOrThrow(it)).orEmpty() }
            }
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val SCREENSHOT_MARK = "screenshot"
    }
}
