/*
 * Hosts one story overlay animation template inside an inflated container layout. startAnimations
 * turns the overlay data's animation state and id into an AnimationOverlayType, builds the
 * matching template view, attaches it, gives it the data, currency and navigation callback, and
 * starts it. The chosen template is kept in currentAnimationTemplate so pauseAnimations and
 * continueAnimations can forward to it; with no template they do nothing.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.AnimationIdModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayModel
import kz.dalbera.view_animations_overlay_tool.data.enums.AnimationOverlayType
import kz.dalbera.view_animations_overlay_tool.databinding.AnimationOverlayViewLayoutBinding
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.BaseAnimationTemplateView
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.folded.TemplateViewFolded1
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.folded.TemplateViewFolded2
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.folded.TemplateViewFolded3
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded.TemplateViewUnfolded1
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded.TemplateViewUnfolded2
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded.TemplateViewUnfolded3

class AnimationOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the init block during construction; reading it before that would throw because it is
     * lateinit.
     */
    private lateinit var binding: AnimationOverlayViewLayoutBinding

    init {
        init(context, attrs, defStyleAttr)
    }

    private var currentAnimationTemplate: BaseAnimationTemplateView<*>? = null

    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        // attachToRoot is true, so the inflated layout, including templateContainer, becomes a
        // child of this FrameLayout.
        binding = AnimationOverlayViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)
    }

    /**
     * Forwards to the current template; a no-op before startAnimations or when the last call built
     * no template.
     */
    fun pauseAnimations() {
        currentAnimationTemplate?.pauseAnimations()
    }

    fun continueAnimations() {
        currentAnimationTemplate?.continueAnimations()
    }

    fun startAnimations(
        overlayModel: StoryOverlayModel,
        currency: String,
        onNavigationButtonClick: () -> Unit
    ) {
        logUnlimited("---AnimationOverlayView->startAnimations->${overlayModel.overlayData?.animation}")
        // Old views are removed and the reference cleared first, so missing overlay data or an
        // UNDEFINED type leaves an empty container and pause/continue do nothing.
        binding.templateContainer.removeAllViews()
        currentAnimationTemplate = null
        overlayModel.overlayData?.let { data ->
            currentAnimationTemplate = selectTemplate(resolveAnimationType(data.animation))
            // The template is attached to the container before it receives its data and is
            // started.
            currentAnimationTemplate?.let { animationTemplate ->
                binding.templateContainer.addView(animationTemplate)
                animationTemplate.passDataToView(data, currency, onNavigationButtonClick)
                animationTemplate.startAnimations()
            }
        }
    }

    /**
     * Each call creates a fresh template view with this view's context; UNDEFINED yields null, so
     * nothing is shown.
     */
    private fun selectTemplate(animationType: AnimationOverlayType): BaseAnimationTemplateView<out ViewBinding>? = when (animationType) {
        AnimationOverlayType.UNDEFINED -> null
        AnimationOverlayType.UNFOLDED1 -> TemplateViewUnfolded1(context)
        AnimationOverlayType.UNFOLDED2 -> TemplateViewUnfolded2(context)
        AnimationOverlayType.UNFOLDED3 -> TemplateViewUnfolded3(context)
        AnimationOverlayType.FOLDED1 -> TemplateViewFolded1(context)
        AnimationOverlayType.FOLDED2 -> TemplateViewFolded2(context)
        AnimationOverlayType.FOLDED3 -> TemplateViewFolded3(context)
    }

    // Builds "<STATE><ID>" and maps it to a matching enum name, UNDEFINED otherwise
    private fun resolveAnimationType(animation: AnimationIdModel?) =
        "${animation?.state}${animation?.id}".uppercase().takeIf {
            // The name check comes before valueOf, which throws IllegalArgumentException for names
            // outside the enum. Example: state "unfolded" and id 2 give "UNFOLDED2", mapping to
            // UNFOLDED2; a null animation gives "NULLNULL", which matches nothing and yields
            // UNDEFINED.
            it.isNotBlank() && AnimationOverlayType.entries.any { type -> type.name == it }
        }?.let { AnimationOverlayType.valueOf(it) } ?: AnimationOverlayType.UNDEFINED

    private fun takeRandomTemplate(): AnimationOverlayType {
        val randomType = AnimationOverlayType.entries.random()
        return if (randomType == AnimationOverlayType.UNDEFINED) takeRandomTemplate()
        else randomType
    }
}
