/*
 * Glide helpers that load an image path into an ImageView, some with a crop, rounded-corner or
 * circle transform and a placeholder drawable.
 */
@file:JvmName("ImageViewExtKt")

package kz.dalbera.core.extention

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * In every helper here a null path starts no request, so the view keeps whatever it showed before.
 */
fun ImageView.loadImage(path: String?, placeholder: Int) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .centerCrop()
            .placeholder(placeholder)
            .into(this)
    }
}

fun ImageView.loadImageRounded(path: String?, placeholder: Int) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .transform(CenterCrop(), RoundedCorners(20))
            .placeholder(placeholder)
            .into(this)
    }
}

fun ImageView.loadImageCircled(path: String?, placeholder: Int) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .circleCrop()
            .placeholder(placeholder)
            .into(this)
    }
}

fun ImageView.loadImageWithoutPlaceholder(path: String?) {
    if (path != null) {
        Glide.with(this)
            .load(path)
            .into(this)
    }
}

fun ImageView.loadImageWithCorners(path: String?, cornerRadius: Int, placeholder: Int = 0) {
    // The options are built even when path is null, but they take effect only on a started
    // request.
    val requestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(cornerRadius))

    if (path != null) {
        Glide.with(this)
            .load(path)
            .placeholder(placeholder)
            .apply(requestOptions)
            .into(this)
    }
}
