/*
 * Folded form of the third template: it reuses TemplateViewUnfolded3's layout and data binding but
 * replaces its animation setup with an empty one.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates.folded

import android.content.Context

import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded.TemplateViewUnfolded3

class TemplateViewFolded3(context: Context) : TemplateViewUnfolded3(context) {

    override fun AnimationsManager.initAnimations() {
        // do nothing
    }

    override fun passDataToView(
        overlayData: StoryOverlayDataModel,
        currency: String,
        onNavigationButtonClick: () -> Unit
    ) {
        super.passDataToView(overlayData, currency, onNavigationButtonClick)
        // Runs only after the parent has bound the data, so showRootChildren acts on a populated
        // layout.
        showRootChildren()
    }
}
