/*
 * Displays a single image page. newInstance stores the URL in the fragment arguments, and Glide
 * loads it into ivPhoto once the view exists.
 */
package kz.dalbera.presentation.screens.photo_preview.preview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.databinding.FragmentPhotoViewBinding

class PhotoViewFragment :
    BaseAppFragment<FragmentPhotoViewBinding>(FragmentPhotoViewBinding::inflate) {
    companion object {
        private const val KEY_PHOTO_URL = "key_photo_url"
        /**
         * Passing the URL through arguments instead of a constructor parameter keeps it when the
         * system recreates the fragment.
         */
        fun newInstance(url: String) = PhotoViewFragment().apply {
            arguments = bundleOf(
                KEY_PHOTO_URL to url,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(view) ties the request to this view, so the load is dropped when the view
        // goes away.
        Glide
            .with(view)
            .load(Uri.parse(arguments?.getString(KEY_PHOTO_URL)))
            .into(binding.ivPhoto)
    }
}
