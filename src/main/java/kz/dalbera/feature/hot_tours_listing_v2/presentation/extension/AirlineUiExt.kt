package kz.dalbera.feature.hot_tours_listing_v2.presentation.extension

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kz.dalbera.common.util.ImageUrlProviderTool

/**
 * Shows an airline of a hot tour: its name in titleTextView and its round logo, found by the
 * airline code in logoUrl, in logoImageView.
 */
fun setupAirlineUiForView(
    title: String,
    logoUrl: String,
    titleTextView: TextView,
    logoImageView: ImageView,
    imageUrlGetterTool: ImageUrlProviderTool
) {
    titleTextView.text = title
    Glide.with(logoImageView)
        .load(imageUrlGetterTool.getAirlinesRoundLogo(logoUrl))
        .into(logoImageView)
}
