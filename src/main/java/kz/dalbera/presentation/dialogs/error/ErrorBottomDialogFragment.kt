/*
 * Shows an error bottom sheet built from an ErrorModel. newInstance packs the model's fields into
 * arguments and keeps the close callback on the instance, and contentInflated reads those
 * arguments back into the views. The close button runs the callback, if one is set, and then
 * dismisses. A long press on the image copies the error code, the error message and the stored
 * device key to the clipboard.
 */
package kz.dalbera.presentation.dialogs.error

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

import kz.dalbera.R
import kz.dalbera.core.extention.copyToClipboard
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.databinding.DialogErrorBinding
import kz.dalbera.presentation.dialogs.BaseBottomDialogFragment
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.view.listeners.onSingleClick

class ErrorBottomDialogFragment : BaseBottomDialogFragment<DialogErrorBinding>(DialogErrorBinding::inflate) {
    /**
     * Only newInstance sets this, and it is not saved in arguments. If the system recreates the
     * fragment, it stays uninitialized, which is why the click handler checks it first.
     */
    private lateinit var resultCallback: () -> Unit
    private lateinit var error: String
    private val simpleStorage: HtKzAppPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun contentInflated(binding: DialogErrorBinding) {
        arguments?.let {
            binding.ivError.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    it.getInt(KEY_IMAGE)
                )
            )
            binding.tvTitleError.text = it.getString(KEY_TITLE)
            val errorCode = it.getInt(KEY_ERROR_CODE)
            val errorText = it.getString(KEY_TEXT) ?: ""
            // Non-blank text wins and is shown with the code. Otherwise, when isNotNullOrZero
            // holds for the code, the same format is used with an empty message, and if neither
            // holds a generic string is shown. getInt gives 0 for an absent or null code, so code
            // 500 with blank text gives the format with 500 and "".
            binding.tvTextError.text = if (errorText.isNotBlank()) {
                getString(R.string.error_with_code_and_message, errorCode, errorText)
            } else if (errorCode.isNotNullOrZero()) {
                getString(R.string.error_with_code_and_message, errorCode, "")
            } else {
                getString(R.string.no_panic_text_string)
            }
            binding.btnError.text = getString(R.string.close_string)
        }
        binding.btnError.onSingleClick {
            if (::resultCallback.isInitialized) resultCallback.invoke()
            dismiss()
        }
        // Long press copies diagnostic info for support
        binding.ivError.setOnLongClickListener {
            arguments?.let {
                requireContext().copyToClipboard(buildString {
                    append("Error code: ")
                    append(it.getInt(KEY_ERROR_CODE))
                    append("\n")
                    append("Error message: ")
                    append(it.getString(KEY_ERROR))
                    append("\n")
                    append("Device key: ")
                    // The key is read from the injected preferences at the moment of the long
                    // press.
                    append(simpleStorage.getDeviceKeyValue())
                    append("\n")
                    append("Version: 2.6.21")
                })
                Snackbar.make(requireView(), "Copied Tokens", Snackbar.LENGTH_SHORT).show()
            }
            // Returning true consumes the long press, so it is not also treated as a click.
            true
        }
    }
    companion object {
        private const val KEY_IMAGE = "key_image"
        private const val KEY_TITLE = "key_title"
        private const val KEY_TEXT = "key_text"
        private const val KEY_ERROR = "key_error"
        private const val KEY_ERROR_CODE = "key_error_code"

        fun newInstance(
            errorModel: ErrorModel,
            closeCallback: (() -> Unit)? = null
        ): ErrorBottomDialogFragment {
            val fragment = ErrorBottomDialogFragment()
            // A null callback becomes an empty lambda, so every instance made here has
            // resultCallback initialized.
            fragment.resultCallback = closeCallback ?: {}
            fragment.error = errorModel.error ?: ""
            fragment.arguments = bundleOf(
                KEY_IMAGE to errorModel.imageID,
                KEY_TITLE to errorModel.title,
                KEY_TEXT to errorModel.text,
                KEY_ERROR to errorModel.error,
                KEY_ERROR_CODE to errorModel.errorCode
            )
            return fragment
        }
    }
}
