/*
 * Loads a hotel photo into an ImageView with Glide, taking the address from ImageUrlProviderTool's
 * big-photo builder and showing an optional progress bar during the load. When a load fails and
 * retries remain, the listener schedules a new call of the same method with one fewer retry on the
 * view's lifecycle scope. If the view is detached, it first waits for the view to attach. Each
 * retry reports the failure as handled, so the error placeholder and the hidden progress bar
 * appear only after the last failure. A success runs the caller's callback and hides the bar.
 */
package kz.dalbera.common.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch
import kz.dalbera.common.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.IDispatchersProvider

/**
 * Class to show image by specific url
 */
class GlideAdvancedImageLoader(
    val dispatchers: IDispatchersProvider,
    private val imageUrlProviderTool: ImageUrlProviderTool,
) {

    /**
     * With the default count of 2, a photo gets at most three attempts. The progress bar is shown
     * again on each attempt.
     */
    fun loadHotelsListingImages(
        targetView: ImageView,
        url: String?,
        progressBar: ProgressBar? = null,
        onErrorRepeats: Int = DEFAULT_ON_ERROR_REPEATS_AMOUNT,
        onResourceReadyAction: () -> Unit = {},
    ) {
        progressBar?.visible()
        // A null url is turned into an empty path before the address is built.
        Glide.with(targetView.context)
            .load(imageUrlProviderTool.getHotelPhotoBig(url.orEmpty()))
            .error(R.drawable.place_holder_hotel)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Trace with the default count: the first failure retries with 1, the second
                    // retries with 0, and the third falls through to the final failure below.
                    if (onErrorRepeats > 0) {
                        // The retry runs on the main dispatcher inside the lifecycle scope, so it
                        // is cancelled when that lifecycle is destroyed. The launch happens only
                        // when a lifecycle owner is found for the view.
                        if (targetView.isAttachedToWindow) targetView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(dispatchers.main) {
                            loadHotelsListingImages(
                                targetView,
                                url,
                                progressBar,
                                onErrorRepeats - 1,
                                onResourceReadyAction,
                            )
                        }
                        else {
                            targetView.addOnAttachStateChangeListener(object :
                                View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) {
                                    // The listener removes itself first, so a later detach and
                                    // reattach does not start a second retry for the same failure.
                                    targetView.removeOnAttachStateChangeListener(this)
                                    view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(
                                        dispatchers.main,
                                    ) {
                                        loadHotelsListingImages(
                                            targetView,
                                            url,
                                            progressBar,
                                            onErrorRepeats - 1,
                                            onResourceReadyAction,
                                        )
                                    }
                                }

                                override fun onViewDetachedFromWindow(view: View) {
                                }
                            })
                        }

                        // Returning true tells Glide the failure is handled. Glide then skips the
                        // error placeholder, and the progress bar stays visible while the retry
                        // runs.
                        return true
                    }
                    progressBar?.gone()
                    // Returning false lets Glide apply the place_holder_hotel error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    onResourceReadyAction()
                    progressBar?.gone()
                    // Returning false lets Glide put the loaded drawable into the target view.
                    return false
                }
            }).into(targetView)
    }

    private companion object {
        @Deprecated(message = "Usage is not recommended")
        const val DEFAULT_ON_ERROR_REPEATS_AMOUNT = 2
    }
}
