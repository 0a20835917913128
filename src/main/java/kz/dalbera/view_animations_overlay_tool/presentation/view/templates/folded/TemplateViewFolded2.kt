/*
 * Folded form of the second template: it keeps TemplateViewUnfolded2's layout and data binding but
 * replaces its animation setup with an empty one.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates.folded

import android.content.Context

import kz.dalbera.common.extension.gone
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded.TemplateViewUnfolded2

class TemplateViewFolded2(context: Context) : TemplateViewUnfolded2(context) {

    override fun AnimationsManager.initAnimations() {
        // do nothing
    }

    override fun passDataToView(
        overlayData: StoryOverlayDataModel,
        currency: String,
        onNavigationButtonClick: () -> Unit
    ) {
        super.passDataToView(overlayData, currency, onNavigationButtonClick)
        // Hides the description after the parent has filled it; the ?. chain skips this when
        // binding or the view is null.
        binding?.tvOverlayDescription?.gone()
    }
}
