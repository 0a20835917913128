package kz.dalbera.view.widgets.seek_bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Seek bar with two thumbs that select a range between min and max. Values snap to steps of
 * the given size from min (no snapping when the step is 0), and the left thumb never passes the
 * right one. Every change, set from code or dragged by the user, is reported to the listener.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var minValue = 0f
    private var maxValue = 100f
    private var step = 0f
    private var leftValue = 0f
    private var rightValue = 100f

    private var listener: OnRangeChangedListener? = null
    private var isDraggingLeft: Boolean? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D8D8D8")
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val rangePaint = Paint(trackPaint).apply { color = Color.parseColor("#258CFF") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#258CFF") }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /**
     * Sets the bounds and the step; the thumbs are kept inside the new bounds.
     */
    fun setIntRange(min: Int, max: Int, step: Int) {
        minValue = min.toFloat()
        maxValue = max.toFloat()
        this.step = step.coerceAtLeast(0).toFloat()
        setProgress(leftValue, rightValue, false)
    }

    fun setIntProgress(left: Int, right: Int) {
        setProgress(left.toFloat(), right.toFloat(), false)
    }

    private fun setProgress(left: Float, right: Float, isFromUser: Boolean) {
        val newLeft = snap(left)
        leftValue = newLeft
        rightValue = snap(right).coerceAtLeast(newLeft)
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, isFromUser)
    }

    /**
     * Clamps the value into min..max and moves it to the nearest step from min.
     */
    private fun snap(value: Float): Float {
        val clamped = value.coerceIn(minValue, maxOf(minValue, maxValue))
        if (step <= 0f) return clamped
        val snapped = minValue + ((clamped - minValue) / step).roundToInt() * step
        return snapped.coerceIn(minValue, maxOf(minValue, maxValue))
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun valueToX(value: Float): Float {
        val span = maxValue - minValue
        val fraction = if (span > 0f) (value - minValue) / span else 0f
        return trackStart + fraction * (trackEnd - trackStart)
    }

    private fun xToValue(x: Float): Float {
        val trackWidth = trackEnd - trackStart
        val fraction = if (trackWidth > 0f) ((x - trackStart) / trackWidth).coerceIn(0f, 1f) else 0f
        return minValue + fraction * (maxValue - minValue)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken. Over two thumbs on one spot, the side of the touch
                // decides; a touch right on them takes the one that can still move.
                val leftDistance = abs(event.x - valueToX(leftValue))
                val rightDistance = abs(event.x - valueToX(rightValue))
                val isLeft = if (leftDistance != rightDistance) {
                    leftDistance < rightDistance
                } else {
                    event.x < valueToX(leftValue) || rightValue >= maxValue
                }
                isDraggingLeft = isLeft
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, isLeft)
                moveThumb(event.x, isLeft)
            }
            MotionEvent.ACTION_MOVE -> isDraggingLeft?.let { moveThumb(event.x, it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDraggingLeft?.let {
                isDraggingLeft = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, it)
            }
        }
        return true
    }

    /**
     * A dragged thumb stops at the other one instead of crossing it.
     */
    private fun moveThumb(x: Float, isLeft: Boolean) {
        val value = snap(xToValue(x))
        if (isLeft) {
            setProgress(value.coerceAtMost(rightValue), rightValue, true)
        } else {
            setProgress(leftValue, value.coerceAtLeast(leftValue), true)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val leftX = valueToX(leftValue)
        val rightX = valueToX(rightValue)
        canvas.drawLine(trackStart, centerY, trackEnd, centerY, trackPaint)
        canvas.drawLine(leftX, centerY, rightX, centerY, rangePaint)
        canvas.drawCircle(leftX, centerY, thumbRadius, thumbPaint)
        canvas.drawCircle(rightX, centerY, thumbRadius, thumbPaint)
    }
}
