/*
 * Fills a story overlay template with offer data, then reveals its views with chained horizontal
 * spring slides. initViewBinding stores the inflated binding, and the other two methods read it
 * through binding?, so they do nothing while it is null. passDataToView writes the title, a
 * description built from depart date, nights and adults, the old and new prices with the currency,
 * the discount and a price-freshness label, and it wires the navigation button. initAnimations
 * runs as an extension on AnimationsManager, so its slide calls go to that manager.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.R
import kz.dalbera.view_animations_overlay_tool.databinding.TemplateViewUnfolded1Binding
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.BaseAnimationTemplateView

open class TemplateViewUnfolded3(context: Context): BaseAnimationTemplateView<TemplateViewUnfolded1Binding>(context) {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) {
        binding = TemplateViewUnfolded1Binding.inflate(inflater, parent, attachToParent)
    }

    override fun passDataToView(
        overlayData: StoryOverlayDataModel,
        currency: String,
        onNavigationButtonClick: () -> Unit
    ) {
        binding?.apply {
            tvOverlayTitle.setOverlayTitle(overlayData)
            // The description is laid out as the date, a space, the nights text, a comma and then
            // the adults text; the base-class helpers supply each piece.
            tvOverlayDescription.text = "${getDepartDateMmDd(overlayData)} ${getForNightsPlurals(overlayData)}, ${getAdultsPlurals(overlayData)}"
            tvOverlayOldPrice.setPriceTextWithCurrency(overlayData.oldPrice, currency, true)
            tvOverlayPrice.setPriceTextWithCurrency(overlayData.price, currency)
            tvOverlayDiscount.setDiscountText(overlayData)
            val lastUpdatedMinutes = dateToolV2.getTimeSinceLastUpdateTime(overlayData.lastUpdatedTime)
            // A result below one, which includes zero and negatives, shows the just-now text;
            // otherwise the count both picks the plural form and fills it, e.g. 5 gives the
            // five-minutes phrase inside the last-updated string.
            tvPriceUpdateTime.text = if (lastUpdatedMinutes < 1) {
                context.getString(R.string.hotel_price_updated_just_now)
            } else {
                val min = resources.getQuantityString(R.plurals.minutes_plural, lastUpdatedMinutes, lastUpdatedMinutes)
                context.getString(R.string.hotel_price_last_updated_time, min)
            }
            clOverlayButton.setDebounceClickListener {
                // Taps only trigger navigation while the button is VISIBLE, and the debounce
                // wrapper limits repeated taps.
                if (clOverlayButton.visibility == View.VISIBLE) onNavigationButtonClick()
            }
        }
    }

    override fun AnimationsManager.initAnimations() {
        binding?.apply {
            // Each slide starts in the previous one's completion callback, so the order is title,
            // description, button and then update time; changing the nesting changes that
            // sequence.
            showViewWithSlideAnimationWithSpringHorizontal(tvOverlayTitle) {
                showViewWithSlideAnimationWithSpringHorizontal(tvOverlayDescription) {
                    showViewWithSlideAnimationWithSpringHorizontal(clOverlayButton) {
                        showViewWithSlideAnimationWithSpringHorizontal(tvPriceUpdateTime)
                    }
                }
            }
        }
    }
}
