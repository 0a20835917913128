/*
 * Glide listener for an airline filter chip image: when the logo loads it clears the checkbox
 * text, and when loading fails it leaves the text in place.
 */
package kz.dalbera.presentation.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kz.dalbera.databinding.ItemFilterImageBinding

class AirlineImageRequestListener(private val binding: ItemFilterImageBinding) : RequestListener<Drawable>{
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on and hand the failure to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The logo replaces the text fallback once it is loaded
        binding.cbFilterImage.text = ""
        // Returning false lets Glide still put the drawable into the target.
        return false
    }
}
