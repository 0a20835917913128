// Stand-in for pl.aprilapps.easyphotopicker.EasyImage (EasyImage, not served here): takes a photo
// with the camera app or picks one from the gallery, then hands the result to the caller's
// Callbacks as local files. The camera writes to a file in the app's cache folder, shared with
// the camera app through the app's FileProvider ("<package>.fileprovider", whose paths must
// hold the cache folder); a gallery pick is copied into the cache folder. Only the settings the
// app uses are supported: no copy to the public gallery, one file per pick.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

class EasyImage private constructor(
    private val context: Context,
    private val folderName: String
) {

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)

        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)

        fun onCanceled(source: MediaSource)
    }

    class Builder(private val context: Context) {
        private var folderName = "EasyImage"

        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = apply {
            require(!copy) { "copying to the public gallery is not supported" }
        }

        fun setFolderName(name: String) = apply { folderName = name }

        fun allowMultiple(allow: Boolean) = apply {
            require(!allow) { "multiple selection is not supported" }
        }

        fun build() = EasyImage(context.applicationContext, folderName)
    }

    /** The file the camera app is writing to, until its result comes back. */
    private var cameraFile: MediaFile? = null

    fun openCameraForImage(fragment: Fragment) {
        val file = newFile(".jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        cameraFile = MediaFile(uri, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_CAMERA)
    }

    fun openGallery(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(intent, REQUEST_GALLERY)
    }

    /** Results of other request codes are left alone. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?, activity: Activity, callbacks: Callbacks) {
        when (requestCode) {
            REQUEST_CAMERA -> {
                val taken = cameraFile
                cameraFile = null
                when {
                    taken == null -> Unit
                    resultCode == Activity.RESULT_OK && taken.file.length() > 0 ->
                        callbacks.onMediaFilesPicked(arrayOf(taken), MediaSource.CAMERA_IMAGE)
                    resultCode == Activity.RESULT_OK -> {
                        taken.file.delete()
                        callbacks.onImagePickerError(IllegalStateException("The camera wrote no image"), MediaSource.CAMERA_IMAGE)
                    }
                    else -> {
                        taken.file.delete()
                        callbacks.onCanceled(MediaSource.CAMERA_IMAGE)
                    }
                }
            }
            REQUEST_GALLERY -> {
                val uri = resultIntent?.data
                if (resultCode != Activity.RESULT_OK || uri == null) {
                    callbacks.onCanceled(MediaSource.GALLERY)
                    return
                }
                try {
                    callbacks.onMediaFilesPicked(arrayOf(MediaFile(uri, copyToFile(activity, uri))), MediaSource.GALLERY)
                } catch (e: Exception) {
                    callbacks.onImagePickerError(e, MediaSource.GALLERY)
                }
            }
        }
    }

    private fun copyToFile(activity: Activity, uri: Uri): File {
        val extension = activity.contentResolver.getType(uri)?.substringAfter('/', "")?.takeIf { it.isNotEmpty() } ?: "jpg"
        val file = newFile(".$extension")
        val input = activity.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun newFile(extension: String): File {
        val folder = File(context.cacheDir, folderName).apply { mkdirs() }
        return File.createTempFile("image_", extension, folder)
    }

    private companion object {
        const val REQUEST_CAMERA = 7401
        const val REQUEST_GALLERY = 7402
    }
}
