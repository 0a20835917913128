/*
 * Lets bottom-sheet dialogs pick a PDF with the system content picker and copy it into the app
 * cache. A subclass calls showChooserPdfFile, gets the result in its onActivityResult under
 * PDF_FILE_REQUEST, and passes that Intent to getLocalFile, which returns a readable local File or
 * null.
 */
package kz.dalbera.feature.tour_order_fill.presentation.dialogs

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment

/**
 * Request code passed to startActivityForResult; result handlers compare against it to recognise
 * the PDF picker's reply.
 */
const val PDF_FILE_REQUEST = 10011001

abstract class BaseWithFileBottomDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?,attachToParent: Boolean) -> VB) : BaseBottomDialogFragment<VB>(bindingInflater) {

    protected fun showChooserPdfFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        startActivityForResult(intent, PDF_FILE_REQUEST)
    }

    // Copies the picked content into a new file in the cache directory; returns null on failure.
    protected fun getLocalFile(fileData: Intent?, type: String = "pdf"): File? {
        fileData ?: return null
        val uri = fileData.data ?: return null

        var file: File?
        var cursor: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            cursor = requireActivity().contentResolver.openInputStream(uri)
            val filesDir = File(requireContext().cacheDir, "files_cash")
            if (!filesDir.exists()) {
                filesDir.mkdirs()
            }
            // The millisecond timestamp gives each call a new name, so earlier copies are kept
            // rather than overwritten; nothing here deletes them.
            file = File(filesDir, "file_${System.currentTimeMillis()}.$type")
            file.createNewFile()
            // If openInputStream returned null, no output stream is opened and file is set to
            // null, so the method returns null.
            outputStream = cursor?.let {
                FileOutputStream(file)
            } ?: run {
                file = null
                null
            }
            val bytes = ByteArray(1024)
            cursor?.let {
                var res: Int = it.read(bytes)

                // read returns -1 at end of stream, which ends the loop after the last chunk is
                // written.
                while (res > 0) {
                    outputStream?.write(bytes, 0, res)
                    res = it.read(bytes)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an unreadable URI or a write error, makes the method return
            // null instead of a partly copied file.
            file = null
        } finally {
            cursor?.close()
            outputStream?.close()
        }

        return file
    }

}
