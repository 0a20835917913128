/*
 * Downloads a file from a URL into the public Downloads folder through the system DownloadManager,
 * and can then offer it to other apps. A Builder collects the URL, name, extension and a
 * network-error callback. build() copies these into a new tool and runs setup(), which prepares
 * the download request once. loadFile() enqueues that request and registers a receiver that
 * matches the completion broadcast by download id. loadFileAndShare() chains that into
 * shareFile(), which opens a chooser with send and view options, and only one receiver is held at
 * a time.
 */
package kz.dalbera.utils.tools

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.util.UUID

class FileDownloadTool(
        private val activity: FragmentActivity
) {

    companion object {
        private const val DEFAULT_FILE_NANE_LENGTH_LIMIT = 200

        /**
         * This instance skips setup(), so only sharing works on it; loadFile() on it finds no
         * manager and enqueues nothing.
         */
        fun shareFile(activity: FragmentActivity, uri: Uri) {
            FileDownloadTool(activity).shareFile(uri)
        }

        fun createBuilder(): Builder {
            return Builder()
        }
    }

    private var fileName: String? = null
    /**
     * Starts as an empty string, which setup() treats like null, so no extension is appended.
     */
    private var fileType: String? = ""
    private var url: String? = null
    private var request:DownloadManager.Request? = null
    private var manager: DownloadManager? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var onNetworkErrorCallback: (() -> Unit)? = null

    /**
     * Must run before loadFile() because it creates request and manager; build() calls it.
     * Example: fileName "report" with fileType "pdf" saves Downloads/report.pdf, while an empty or
     * null fileType saves Downloads/report.
     */
    private fun setup():FileDownloadTool {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, if (fileType.isNullOrEmpty()) "$fileName" else "$fileName.$fileType")
        this.request = request
        manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        return this
    }

    /**
     * The finished callback runs before the chooser opens; the uri may be null if the manager
     * returns none for the id.
     */
    fun loadFileAndShare(loadFinishedCallback: () -> Unit) {
        loadFile { uri ->
            loadFinishedCallback.invoke()
            shareFile(uri)
        }
    }

    /**
     * Puts two initial intents in one chooser: ACTION_SEND with EXTRA_STREAM to share, and
     * ACTION_VIEW with data and MIME type to open; both grant read access to the uri.
     */
    fun shareFile(uri: Uri?) {
        val contentType = getMimeType(uri)
        val target = Intent(Intent.ACTION_SEND)
        target.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        target.type = "*/*"
        target.putExtra(Intent.EXTRA_STREAM, uri)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Falls back to a wildcard type when the resolver reports no type.
        if (contentType != null) {
            intent.type = contentType
        } else {
            intent.type = "*/*"
        }
        intent.setDataAndType(uri, intent.type)
        val cIntent = Intent.createChooser(Intent(), "")
        cIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(target, intent))
        activity.startActivity(cIntent)
    }

    /**
     * Returns null for a null uri, when the resolver knows no type, or when getType throws.
     */
    private fun getMimeType(uri: Uri?): String? {
        var mimeType: String? = null
        try {
            uri?.let {
                mimeType = activity.contentResolver.getType(it)
            }
        } catch (e:Exception){}
        return mimeType
    }

    /**
     * Reports true only for an active network whose capabilities include Wi-Fi, cellular or
     * Ethernet transport; any other transport gives false.
     */
    private fun isInternetAvailable():Boolean{
        val cm:ConnectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork
        if (network == null) return false
        val activeNetwork: NetworkCapabilities? = cm.getNetworkCapabilities(network)
        if (activeNetwork == null) return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Without a usable network it only calls the error callback. With a network but a null
     * manager, nothing is enqueued and fileReceiveCallback never fires.
     */
    fun loadFile(fileReceiveCallback: (Uri?) -> Unit) {
        if (isInternetAvailable()){
            manager?.let {
                val downloadId = it.enqueue(request)
                // Drops any earlier receiver so only the latest download is watched; an earlier
                // download's callback then no longer fires.
                unregisterReceiver(activity)
                broadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Broadcasts for other downloads carry other ids and are ignored; a null
                        // intent yields null, which also differs from the id.
                        if (intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                        fileReceiveCallback.invoke(it.getUriForDownloadedFile(downloadId))
                        // Unregistering after the first matching completion makes the callback
                        // fire once.
                        unregisterReceiver(activity)
                    }
                }
                // The completion broadcast comes from the system download provider, so the receiver is exported
                activity.registerReceiver(
                    broadcastReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )

            }
        } else {
            onNetworkErrorCallback?.invoke()

        }
    }

    /**
     * Does nothing when no receiver is held; clearing the field stops a second call from
     * unregistering the same receiver again.
     */
    fun unregisterReceiver(activity: FragmentActivity) {
        broadcastReceiver?.let {
            activity.unregisterReceiver(it)
            broadcastReceiver = null
        }
    }

    enum class FileType(var value: String) {
        PDF("pdf")
    }

    /**
     * Collects settings for build(); url starts as an empty string until setupFileInfo() is
     * called.
     */
    class Builder {

        private var url: String = ""
        private var fileName: String? = null
        private var fileType: String? = null
        private var onNetworkErrorCallback: (() -> Unit)? = null

        fun setupFileInfo(url: String, fileName: String?, fileType: String?): Builder {
            this.url = url
            this.fileType = fileType
            // Examples: fileType "pdf" with fileName "a.pdf" gives "a"; a null fileName gives a
            // random UUID; an empty fileType keeps fileName as given, or a UUID when it is null.
            // Every ".pdf" occurrence is removed, not only a suffix.
            val fName = if (fileType.isNullOrEmpty()) fileName ?: UUID.randomUUID().toString() else if (fileName != null) fileName.replace(".$fileType", "") ?: UUID.randomUUID().toString() else UUID.randomUUID().toString()
            // Example: "a(1)%" becomes "a_1)_", then the name is cut to
            // DEFAULT_FILE_NANE_LENGTH_LIMIT (200) characters.
            this.fileName = fName?.replace("(", "_")?.replace("%", "_")?.take(DEFAULT_FILE_NANE_LENGTH_LIMIT)
            return this
        }

        fun setOnErrorListener(onNetworkErrorCallback: () -> Unit): Builder {
            this.onNetworkErrorCallback = onNetworkErrorCallback
            return this
        }

        /**
         * Later setupFileInfo() calls do not change a tool already built, since its request is
         * made here.
         */
        fun build(activity: FragmentActivity): FileDownloadTool {
            val settings = FileDownloadTool(activity)
            settings.fileName = this.fileName
            settings.fileType = this.fileType
            settings.url = this.url
            settings.onNetworkErrorCallback = this.onNetworkErrorCallback
            return settings.setup()
        }
    }

}
