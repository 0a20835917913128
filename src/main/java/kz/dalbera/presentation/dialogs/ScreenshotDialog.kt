/*
 * Shows a bottom-sheet preview of a screenshot and offers to send it as an image, share it by link
 * or cancel, logging a statistics event for each choice. getInstance builds it: it puts the path
 * into the arguments and stores the three callbacks and an optional bitmap in fields. When the
 * view is inflated, a non-blank path starts a delayed load from disk; failing that, a passed
 * bitmap is shown at once; otherwise the preview block is hidden. Both send buttons give their
 * callback the path with its pending marker removed and then dismiss, which in turn runs the
 * dismiss callback.
 */
package kz.dalbera.presentation.dialogs

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.databinding.ScreenshotDialogBinding
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.inject

class ScreenshotDialog : BaseBottomDialogFragment<ScreenshotDialogBinding>(
    ScreenshotDialogBinding::inflate
) {
    private var bitmap: Bitmap? = null
    private val statisticsTool: StatisticsTool by inject()
    private var onSendScreenshot: (String) -> Unit = {}
    private var onShareLink: (String) -> Unit = {}
    private var onDismissCallback: () -> Unit = {}

    override fun contentInflated(binding: ScreenshotDialogBinding) {
        val pathToScreenshot = arguments?.getString(KEY_PATH)
        // A non-blank path takes priority, so a bitmap passed together with a path is ignored.
        if (pathToScreenshot.isNullOrBlank().not()) {
            binding.flImagePreviewBlock.visible()
            setupScreenshot(pathToScreenshot!!)
        } else if (bitmap != null) {
            binding.flImagePreviewBlock.visible()
            binding.progress.root.gone()
            binding.ivScreenshot.visible()
            binding.ivScreenshot.scaleType = ImageView.ScaleType.FIT_CENTER
            // The copy is made mutable so its height can be reassigned: a 2000 px tall bitmap is
            // cut to 800 px.
            val resizedBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)?.apply {
                height = (height * 0.4).toInt()
            }
            binding.ivScreenshot.setImageBitmap(resizedBitmap)
        } else {
            binding.flImagePreviewBlock.gone()
        }

        binding.btnSendByLink.setOnClickListener {
            statisticsTool.screenshotSendLink()
            // With no path in the arguments, fixPath hands the callback an empty string.
            onShareLink(fixPath(pathToScreenshot))
            dismiss()
        }
        binding.btnSendScreenshot.setOnClickListener {
            statisticsTool.screenshotSendImage()
            onSendScreenshot(fixPath(pathToScreenshot))
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            statisticsTool.screenshotCancel()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the base class handles the dismissal, for the buttons and for any other way
        // the dialog is dismissed.
        onDismissCallback()
        super.onDismiss(dialog)
    }

    val dispatchers: IDispatchersProvider by inject()

    private fun setupScreenshot(uriPath: String) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.mainImmediate) {
            // Waits five seconds before reading the file. If the file still does not exist, the
            // progress view stays on screen.
            delay(5000)
            val file = File(fixPath(uriPath))
            if (file.exists()) {
                val rectangle = Rect()
                val window = requireActivity().window
                window.decorView.getWindowVisibleDisplayFrame(rectangle)
                // If decoding from the path returns null, it retries through a read-only file
                // descriptor.
                val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: decodeScreenshot(file)
                val resizedBitmap =
                    bitmap?.copy(Bitmap.Config.ARGB_8888, true)?.apply {
                        // Keeps half the height, so 1600 px becomes 800 px.
                        height = (height * 0.5).toInt()
                    }
                binding.progress.root.gone()
                binding.ivScreenshot.visible()
                binding.ivScreenshot.setImageBitmap(resizedBitmap)
            }
        }
    }

    // Strips the ".pending-<n>-" marker from the file name.
    private fun fixPath(path: String?): String {
        // For example, "dir/.pending-1234-img.png" becomes "dir/img.png".
        val regex = Regex("""\.pending-\d+-""")
        return path?.replace(regex, "").orEmpty()
    }

    /**
     * Any exception, such as an unreadable file, yields null instead of propagating.
     */
    private fun decodeScreenshot(file: File): Bitmap? = try {
        requireActivity().contentResolver
            .openFileDescriptor(Uri.fromFile(file), "r")
            ?.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
    } catch (e: Exception) {
        null
    }

    companion object {

        const val KEY_PATH = "KEY_PATH"

        const val BITMAP_KEY = "bitmap"

        fun getInstance(
            path: String,
            onShareLink: (String) -> Unit,
            onDismissCallback: () -> Unit,
            onSendScreenshot: (String) -> Unit,
            bitmap: Bitmap? = null
        ): ScreenshotDialog =
            ScreenshotDialog().apply {
                // Only the path goes into the arguments; the callbacks and the bitmap live in
                // plain fields.
                this.arguments = bundleOf(KEY_PATH to path)
                this.onSendScreenshot = onSendScreenshot
                this.onShareLink = onShareLink
                this.onDismissCallback = onDismissCallback
                this.bitmap = bitmap
            }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view each time the dialog resumes, not only the first time.
        statisticsTool.screenViewEvent(
            screenName = "screen_shot",
            screenClass = "ScreenshotDialog"
        )
    }
}
