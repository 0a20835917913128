package kz.dalbera.common.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * FrameLayout that shows a blurred copy of the part of the root view it covers, tinted with
 * the overlay colour. Set up with setupWith2(root) and the chained setters; while blur is
 * disabled nothing extra is drawn.
 */
class BlurView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var blurAlgorithm: RenderScriptBlur2? = null
    private var blurRadius = DEFAULT_BLUR_RADIUS
    private var blurAutoUpdate = true
    private var blurEnabled = true
    private var hasFixedTransformationMatrix = false
    @ColorInt
    private var overlayColor = Color.TRANSPARENT

    private var blurredBitmap: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    // With auto update the snapshot is taken again before every frame of the root.
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (blurAutoUpdate && blurEnabled && isShown) updateBlur()
        true
    }

    init {
        setWillNotDraw(false)
    }

    fun setupWith2(rootView: ViewGroup): BlurView2 {
        blurRoot = rootView
        if (isAttachedToWindow) {
            rootView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
        return this
    }

    fun setBlurAlgorithm2(algorithm: RenderScriptBlur2): BlurView2 {
        blurAlgorithm = algorithm
        return this
    }

    fun setBlurRadius2(radius: Float): BlurView2 {
        blurRadius = radius
        return this
    }

    fun setBlurAutoUpdate2(enabled: Boolean): BlurView2 {
        blurAutoUpdate = enabled
        return this
    }

    fun setBlurEnabled2(enabled: Boolean): BlurView2 {
        blurEnabled = enabled
        if (enabled && !blurAutoUpdate) updateBlur()
        invalidate()
        return this
    }

    /**
     * Stored for the setup chain; the view's place in the root is read on every snapshot anyway.
     */
    fun setHasFixedTransformationMatrix2(hasFixedTransformationMatrix: Boolean): BlurView2 {
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix
        return this
    }

    fun setOverlayColor(@ColorInt color: Int): BlurView2 {
        overlayColor = color
        invalidate()
        return this
    }

    /**
     * Draws the root, shifted to this view's position and scaled down, into a small bitmap
     * and blurs it.
     */
    private fun updateBlur() {
        val root = blurRoot ?: return
        if (width == 0 || height == 0) return
        val bitmapWidth = maxOf(1, width / SCALE_FACTOR)
        val bitmapHeight = maxOf(1, height / SCALE_FACTOR)
        // A new snapshot each time (small: 1/SCALE_FACTOR of the view each way)
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val ownLocation = IntArray(2).also { getLocationInWindow(it) }
        val canvas = Canvas(bitmap)
        canvas.scale(1f / SCALE_FACTOR, 1f / SCALE_FACTOR)
        canvas.translate(
            (rootLocation[0] - ownLocation[0]).toFloat(),
            (rootLocation[1] - ownLocation[1]).toFloat()
        )
        // No blur view draws into a snapshot: this one is part of the root, and another would
        // put a blur inside the blur.
        isCapturing = true
        try {
            root.draw(canvas)
        } finally {
            isCapturing = false
        }
        blurredBitmap = blurAlgorithm?.blur(bitmap, blurRadius / SCALE_FACTOR) ?: bitmap
    }

    override fun draw(canvas: Canvas) {
        if (isCapturing) return
        if (blurEnabled && blurRoot != null) {
            blurredBitmap?.let {
                canvas.save()
                canvas.scale(width.toFloat() / it.width, height.toFloat() / it.height)
                canvas.drawBitmap(it, 0f, 0f, paint)
                canvas.restore()
            }
            canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        blurRoot?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        blurRoot?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
    }

    private companion object {
        // Set on the main thread while any blur view takes its snapshot.
        var isCapturing = false
        const val DEFAULT_BLUR_RADIUS = 16f
        // The snapshot is taken at 1/8 size: cheaper, and the blur hides the loss.
        const val SCALE_FACTOR = 8
    }
}
