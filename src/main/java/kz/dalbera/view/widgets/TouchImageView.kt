package kz.dalbera.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view for the photo preview: the picture is fitted into the view, pinch zooms it up to
 * MAX_SCALE, a drag moves the zoomed picture and a double tap zooms in or back out.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // The super constructor may set a drawable before the fields below exist.
    private var isReady = false
    private val fitMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var currentScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (currentScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / currentScale
            currentScale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale > MIN_SCALE) {
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (currentScale > MIN_SCALE) {
                resetZoom()
            } else {
                currentScale = DOUBLE_TAP_SCALE
                zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
                applyMatrix()
            }
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        isReady = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (isReady) resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, a pager around the view must not take the drag.
        parent?.requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE)
        return true
    }

    /**
     * Fits the picture into the view, centred, without zoom.
     */
    private fun resetZoom() {
        currentScale = MIN_SCALE
        zoomMatrix.reset()
        fitMatrix.reset()
        val image = drawable
        if (image != null && width > 0 && height > 0 && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            fitMatrix.setRectToRect(
                RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        applyMatrix()
    }

    /**
     * Keeps the zoomed picture on screen: a side smaller than the view is centred, a larger one
     * may not leave a gap at its edges.
     */
    private fun applyMatrix() {
        val image = drawable
        drawMatrix.set(fitMatrix)
        drawMatrix.postConcat(zoomMatrix)
        if (image != null) {
            val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            val dx = boundOffset(rect.left, rect.right, width.toFloat())
            val dy = boundOffset(rect.top, rect.bottom, height.toFloat())
            zoomMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }

    private fun boundOffset(start: Float, end: Float, viewSize: Float): Float = when {
        end - start <= viewSize -> (viewSize - (end - start)) / 2 - start
        start > 0 -> -start
        end < viewSize -> viewSize - end
        else -> 0f
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_SCALE = 2.5f
    }
}
