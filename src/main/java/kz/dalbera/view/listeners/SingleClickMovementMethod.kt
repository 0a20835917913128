package kz.dalbera.view.listeners

import android.graphics.RectF
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A [android.text.method.MovementMethod] based on [android.text.method.LinkMovementMethod].
 *
 * In addition to the standard behaviour, it also notifies a listener when a link is clicked. The
 * listener can be set with [onLinkClickListener]. If the listener doesn't consume the click (i.e.,
 * returns false), then the link is followed.
 */
class SingleClickMovementMethod : LinkMovementMethod() {
    /**
     * Tracks the last TextView seen, so autoLinkMask is reset once per view rather than on every
     * event.
     */
    private var activeTextViewHashcode = 0
    /**
     * Span under the finger at ACTION_DOWN. A click fires only if ACTION_UP lands on the same
     * span, so dragging between links clicks neither.
     */
    private var clickableSpanUnderTouchOnActionDown: ClickableSpan? = null
    private val touchedLineBounds = RectF()
    var onLinkClickListener: ((view: TextView, url: String) -> Boolean)? = null

    private data class ClickableSpanWithText(val span: ClickableSpan, val text: String) {
        companion object {
            fun ofSpan(textView: TextView, span: ClickableSpan): ClickableSpanWithText {
                val text = textView.text as Spanned
                // A URLSpan yields its URL. Other spans yield the text they cover, e.g. "here" for
                // a span over that word.
                val url = when (span) {
                    is URLSpan -> span.url
                    else -> text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
                }
                return ClickableSpanWithText(span, url)
            }
        }
    }

    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        if (activeTextViewHashcode != textView.hashCode()) {
            activeTextViewHashcode = textView.hashCode()
            // Disable the TextView's own link detection
            textView.autoLinkMask = 0
        }
        val clickableSpan = findClickableSpanUnderTouch(textView, text, event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickableSpanUnderTouchOnActionDown = clickableSpan
        }
        // Only ACTION_UP can report consumption. DOWN and MOVE always return false, even over a
        // link.
        val result = clickableSpanUnderTouchOnActionDown != null
        if (event.action == MotionEvent.ACTION_UP) {
            if (result && clickableSpan == clickableSpanUnderTouchOnActionDown) {
                dispatchUrlClick(textView, clickableSpan)
            }
            return result
        }
        return false
    }

    private fun dispatchUrlClick(textView: TextView, clickableSpan: ClickableSpan?) {
        clickableSpan ?: return
        val url = ClickableSpanWithText.ofSpan(textView, clickableSpan)
        // A null listener counts as not consumed, so the span's own onClick runs.
        val consumed = onLinkClickListener?.invoke(textView, url.text) ?: false
        if (!consumed) {
            clickableSpan.onClick(textView)
        }
    }

    /**
     * Rather than using the standard [TextView.getOffsetForPosition] method, this method
     * takes into account the closest character clicked, rather than just the character that the
     * event occurs directly inside. This method sets the proper touch-related parameters of the
     * [touchedLineBounds] field as a side-effect.
     *
     * @param textView The text view.
     * @param text     A spannable instance of the text displayed by the text view.
     * @param event    The click event.
     * @return A [ClickableSpan] instance, or null if there exists none.
     */
    protected fun findClickableSpanUnderTouch(
        textView: TextView,
        text: Spannable,
        event: MotionEvent,
    ): ClickableSpan? {
        // Converts to layout coordinates: x minus padding plus scroll, e.g. 120 - 16 + 0 = 104.
        val touchX = (event.x.toInt()
                - textView.totalPaddingLeft
                + textView.scrollX)
        val touchY = (event.y.toInt()
                - textView.totalPaddingTop
                + textView.scrollY)
        val layout = textView.layout
        val line = layout.getLineForVertical(touchY)
        val offset = layout.getOffsetForHorizontal(line, touchX.toFloat())
        touchedLineBounds.left = layout.getLineLeft(line)
        touchedLineBounds.top = layout.getLineTop(line).toFloat()
        touchedLineBounds.right = (touchedLineBounds.left
                + layout.getLineWidth(line))
        touchedLineBounds.bottom = layout.getLineBottom(line).toFloat()
        // getOffsetForHorizontal snaps to the nearest character, so touches beside a short line
        // are rejected here and hit no span.
        return if (touchedLineBounds.contains(touchX.toFloat(), touchY.toFloat())) {
            text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull { it != null }
        } else null
    }
}
