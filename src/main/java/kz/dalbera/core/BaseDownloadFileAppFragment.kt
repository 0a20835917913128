/*
 * Downloads a file from a link after checking the runtime permissions that the running Android
 * version needs. Below Android 10 (Q), downloadFile asks for storage read and write permissions,
 * and from Q on it asks for notification permission. On grant, loadFile builds a FileDownloadTool
 * and starts the load. On denial, a dialog leading to the system app details page is shown. The
 * built tool is kept in a field so that onDestroy can unregister its receiver.
 */
package kz.dalbera.core

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.afollestad.assent.Permission
import kz.dalbera.R
import kz.dalbera.utils.tools.FileDownloadTool
import kz.dalbera.utils.tools.PermissionTool

abstract class BaseDownloadFileAppFragment<VB : ViewBinding>(
    bindingInflater: (LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> VB,
) : BaseAppFragment<VB>(bindingInflater) {

    private val permissionTool = PermissionTool(this)
    /**
     * Null until the first download, then replaced by each loadFile call, so it holds the most
     * recently built tool.
     */
    private var fileDownloadTool: FileDownloadTool? = null

    private fun loadFile(
        link: String,
        fileName: String,
        ext: String?
    ) {
        fileDownloadTool = FileDownloadTool.createBuilder().setupFileInfo(
            link,
            fileName,
            ext
        ).setOnErrorListener {
            // Any download error is reported through the network connection dialog.
            showNetworkConnectionDialog()
        }.build(requireActivity())
        fileDownloadTool?.loadFile { }
    }

    fun downloadFile(
        link: String,
        fileName: String,
        ext: String? = null
    ) {
        // The branch picks only the permission set and the dialog text, and both branches end in
        // the same loadFile call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionTool.setPermissionsForCheck(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            ).checkPermission { isAccepted ->
                if (isAccepted) {
                    loadFile(
                        link,
                        fileName,
                        ext
                    )
                } else {
                    showDialogBeforeSystemAppDetailsPage(idRef = R.string.permission_write_disk_string)
                }
            }
        } else {
            permissionTool.setPermissionsForCheck(
                Permission.POST_NOTIFICATIONS,
            ).checkPermission { isAccepted ->
                if (isAccepted) {
                    loadFile(
                        link,
                        fileName,
                        ext
                    )
                } else {
                    showDialogBeforeSystemAppDetailsPage(idRef = R.string.permission_notification_start_string)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fileDownloadTool?.unregisterReceiver(requireActivity())
    }

}
