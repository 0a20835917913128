/*
 * Extension functions for views, text, touch input, media playback and scrolling. Most of them set
 * visibility, spans or text directly on the receiver in one call. The touch helpers and the
 * ExoPlayer and layout listeners instead attach a listener, and it reacts to later events. The two
 * press listeners keep their press state in closure or object fields, so each receiver has its own
 * state. Each ExoPlayer helper adds a new Player.Listener on every call and never removes it, so
 * calling one twice runs its callback twice per event.
 */
package kz.dalbera.core.extention

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.google.android.material.textfield.TextInputLayout

import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.hideKeyboard
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.visible
import kz.dalbera.utils.tools.isHtml

fun View.setVisibleOrGone(isVisible: Boolean) = if (isVisible) visible() else gone()

fun View.setVisibleOrInvisible(isVisible: Boolean) = if (isVisible) visible() else invisible()

/**
 * Starts the view two heights below its place and slides it up to its layout position; for a
 * height of 50 px it moves from 100 px down to 0. fillAfter keeps the end position once the
 * animation stops.
 */
fun View.slideUp(duration: Int = 200) {
    visibility = View.VISIBLE
    val animate = TranslateAnimation(
        0f,
        0f,
        height.toFloat() * 2,
        0f
    )
    animate.duration = duration.toLong()
    animate.fillAfter = true
    this.startAnimation(animate)
}

/**
 * Does nothing unless the view is VISIBLE, so calling it on a hidden view does not replay the
 * slide.
 */
fun View.slideDown(duration: Int = 200) {
    if (this.visibility == View.VISIBLE) {
        // Visibility is set to GONE once the slide ends.
        val slide = TranslateAnimation(
            0f,
            0f,
            0f,
            height.toFloat() * 2
        )
        slide.duration = duration.toLong()
        slide.fillAfter = true
        slide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        this.startAnimation(slide)
    }
}

fun EditText.clear() {
    this.setText("")
    this.error = null
}

fun TextView.isEmpty(): Boolean {
    return this.text.isNullOrBlank()
}

/**
 * Only the first occurrence of link in the current text becomes clickable. If link is not found,
 * the text is still set again as a spannable with no span.
 */
fun TextView.makeLink(link: String, color: Int, onClick: () -> Unit) {
    val spannableString = SpannableString(this.text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Resets the selection to the start so the clicked span does not stay selected after
            // LinkMovementMethod handles the touch.
            Selection.setSelection((widget as TextView).text as Spannable, 0)
            widget.invalidate()
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }

    // The span offsets come from the current text, so they match the SpannableString built from
    // that same text.
    val index = this.text.toString().indexOf(link)
    if (index != -1) {
        spannableString.setSpan(clickableSpan, index, index + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * The spans go on the text argument, and it replaces whatever the TextView showed before.
 */
fun TextView.makeLinks(links: ArrayList<Pair<String, View.OnClickListener>>, text: String) {
    val spannableString = SpannableString(text)

    var index = -1
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(paint: TextPaint) {
                paint.color = context.getColor(R.color.colorPrimary)
            }

            override fun onClick(widget: View) {
                Selection.setSelection((widget as TextView).text as Spannable, 0)
                widget.invalidate()
                link.second.onClick(widget)
            }
        }
        // Each search starts where the previous link was found, so links are matched in their text
        // order. After a miss index is -1, and the next search starts again at the beginning of
        // the text.
        index = text.indexOf(link.first, startIndex = index)

        if (index != -1) {
            spannableString.setSpan(
                UnderlineSpan(),
                index,
                index + link.first.length,
                0
            )

            // Bold and clickable ranges cover one extra character on each side of the link, where
            // the text has one
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                (index - 1).coerceAtLeast(0),
                (index + link.first.length + 1).coerceAtMost(text.length),
                0
            )

            // For the link "here" at index 6 in a 12-character text, the underline covers 6..10
            // and the bold and clickable spans cover 5..11.
            spannableString.setSpan(
                clickableSpan,
                (index - 1).coerceAtLeast(0),
                (index + link.first.length + 1).coerceAtMost(text.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * With forward true, the Done key hides the keyboard and clears focus. The listener returns false,
 * so the default editor action still runs. With forward false, the listener is removed and the IME
 * key becomes Next. The matching action callback runs right away, before the listener is set.
 */
fun TextInputLayout.performDoneAction(
    forward: Boolean = true,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
) {
    // With no EditText inside the layout, nothing happens and no callback runs.
    editText?.let {
        val resultImeOption = if (!forward) {
            negativeAction?.invoke()
            it.setOnEditorActionListener(null)
            EditorInfo.IME_ACTION_NEXT
        } else {
            positiveAction?.invoke()
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    it.hideKeyboard()
                    it.clearFocus()
                }
                false
            }
            EditorInfo.IME_ACTION_DONE
        }
        it.imeOptions = resultImeOption
    }
}

/**
 * When hidingView is given, a blank or null text hides hidingView instead of this view. A
 * non-blank text shows both views.
 */
fun TextView.setTextOrGone(text: String?, hidingView: View? = null) {
    if (text == null || text.isBlank()) {
        (hidingView ?: this).visibility = View.GONE
    } else {
        hidingView?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        this.text = text
    }
}

fun TextView.setTextOrGone(text: String?) {
    if (text == null || text.isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

/**
 * toString drops every span from the parsed HTML, so only the plain text with tags removed is
 * shown.
 */
fun TextView.setTextOrHtml(text: String?) {
    this.text = if (text.isHtml()) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        text
    }
}

/**
 * The view counts as visible when its on-screen rectangle overlaps the whole display. The display
 * size comes from the system resources, not from any parent scroll view.
 */
fun View?.isVisibleInScroll(): Boolean {
    if (this == null) {
        return false
    }
    if (!this.isShown) {
        return false
    }
    val actualPosition = Rect()
    this.getGlobalVisibleRect(actualPosition)
    val screen = Rect(
        0,
        0,
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
    )
    return actualPosition.intersect(screen)
}

fun View.setOnPressAndHoldListener(
    durationMillis: Long = 500L,
    delaEventMillis: Long = 250L,
    onPressAndHold: () -> Unit,
    onRelease: () -> Unit,
    onClick: () -> Unit
) {
    // This state lives in the closure, so each view that gets this listener keeps its own copy.
    var isEventStop = false
    var isPressed = false
    var startTimeMs = 0L

    setOnTouchListener { _, motionEvent ->
        if (isEventStop) {
            return@setOnTouchListener true
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                startTimeMs = System.currentTimeMillis()
                val pressStart = startTimeMs
                // The pressStart check stops a delayed callback from an earlier press from firing
                // during a later press.
                postDelayed({
                    if (isPressed && startTimeMs == pressStart) {
                        onPressAndHold()
                    }
                }, durationMillis)
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                // With durationMillis 500, a release at 300 ms is a click. A release at 700 ms is
                // a release that follows the hold callback, which fired at 500 ms.
                if (System.currentTimeMillis() - startTimeMs < durationMillis) {
                    onClick()
                    isEventStop = true
                    postDelayed({
                        isEventStop = false
                    }, delaEventMillis)
                } else {
                    onRelease()
                }
            }

            // A cancel only ends the press. Neither onRelease nor onClick runs.
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        // Every event is consumed, so the view's own click handling never sees these touches.
        return@setOnTouchListener true
    }
}

/**
 * A short tap calls neither callback. onRelease runs only after onHold has fired, on either up or
 * cancel.
 */
fun View.onHoldAndRelease(
    onHold: () -> Unit,
    onRelease: () -> Unit,
    pressTime: Long = 500L
) {
    this.setOnTouchListener(object : View.OnTouchListener {
        private var downTimestamp: Long = 0
        private var isLongPress = false
        var isDown: Boolean = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDown = true
                    downTimestamp = System.currentTimeMillis()
                    val pressStart = downTimestamp
                    v.postDelayed({
                        if (isDown && downTimestamp == pressStart) {
                            isLongPress = true
                            onHold()
                        }
                    }, pressTime)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDown) {
                        if (isLongPress) {
                            onRelease()
                        }
                        isDown = false
                        isLongPress = false
                    }
                }
            }
            return true
        }
    })
}

fun ExoPlayer.onIsPlayingChanged(onChanged: (isPlaying: Boolean) -> Unit) {
    this.addListener(object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            onChanged(isPlaying)
        }
    })
}

/**
 * The index passed on is read from the player when the transition is reported, not taken from the
 * reason argument.
 */
fun ExoPlayer.onMediaItemChanged(callback: (mediaItem: MediaItem?, index: Int) -> Unit) {
    this.addListener(object : Player.Listener {

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            callback(mediaItem, this@onMediaItemChanged.currentMediaItemIndex)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
        }
    })
}

fun ExoPlayer.onErrorPlayer(callback: (error: PlaybackException) -> Unit) {
    this.addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            callback(error)
        }
    })
}

fun ExoPlayer.onReadyToPlay(callback: () -> Unit) {
    this.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                callback()
            }
        }
    })
}

/**
 * Idle is reported as buffering too, so the callback also fires when the player stops or has no
 * media.
 */
fun ExoPlayer.onBuffering(callback: () -> Unit) {
    this.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE) {
                callback()
            }
        }
    })
}

fun ExoPlayer.onFinish(callback: () -> Unit) {
    this.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                callback()
            }
        }
    })
}


/**
 * While the first child's bottom equals the scroll view's height, onViewVisible runs on every
 * layout pass and the listener stays attached. The first mismatch calls onViewNotVisible once and
 * then detaches the listener.
 */
fun NestedScrollView?.calculateSize(onViewVisible: () -> Unit, onViewNotVisible: () -> Unit) {
    if (this == null) return
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A hidden scroll view detaches the listener without calling either callback.
            if (!this@calculateSize.isShown) {
                this@calculateSize.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
            if ((this@calculateSize.getChildAt(0).bottom) == this@calculateSize.height) {
                onViewVisible()
            } else {
                onViewNotVisible()
                this@calculateSize.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Any line break selects minSize, even if the text would fit at maxSize.
 */
fun TextView.setTextSizeWithTextDependent(text: String, minSize: Float = 12f, maxSize: Float = 14f) {
    if (text.contains("\n")) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, minSize)
    } else {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSize)
    }
    this.text = text
}

/**
 * Returns without scrolling if no view with that id is found in this hierarchy.
 */
fun NestedScrollView.smoothScrollToView(view: View, offset: Int = 0) {
    findViewById<View>(view.id) ?: return
    // For a view with top 40 inside a child with top 100 of the scroll view, the target is 140
    // plus offset.
    var top = view.top
    var parent = view.parent
    // Accumulate offsets of all ancestors up to this scroll view
    while (parent !== this) {
        val parentView = parent as View
        top += parentView.top
        parent = parentView.parent
    }
    smoothScrollTo(0, top + offset)
}
