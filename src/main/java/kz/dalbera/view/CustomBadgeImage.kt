/*
 * Wraps an inflated badge-and-message layout in a RelativeLayout and switches the message icon
 * between a plain drawable and a notification drawable. Every constructor routes to init, which
 * attaches the view returned by inflateLayout. The getters find children by tag strings read from
 * resources, so the layout's tags must match those strings.
 */
package kz.dalbera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.dalbera.R

open class CustomBadgeImage : RelativeLayout {


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        addView(inflateLayout())
    }

    /**
     * Subclasses can override this to supply another layout. With a null root, the inflated view
     * is returned unattached, which is why init adds it with addView.
     */
    protected open fun inflateLayout(): View {
        return inflate(
            context,
            R.layout.layout_badge_message,
            null
        )
    }

    /**
     * Only an explicit true selects the notification icon; false and null both show the plain
     * icon.
     */
    fun changeButtonBadgeStatus(status: Boolean?) {
        getImage().setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (status == true) R.drawable.ic_chat_message_with_notification else R.drawable.ic_chat_message
            )
        )
    }

    /**
     * Same choice as changeButtonBadgeStatus, but between the black drawables.
     */
    fun changeButtonBadgeStatusBlack(status: Boolean?) {
        getImage().setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (status == true) R.drawable.ic_chat_message_black_with_notification else R.drawable.ic_chat_message_black
            )
        )
    }

    /**
     * getBadge can return null when no view carries the tag, while the two private lookups are
     * declared non-null.
     */
    fun getBadge(): View? = findViewWithTag(context.getString(R.string.badge))
    private fun getBadgeCount(): TextView = findViewWithTag(context.getString(R.string.badge_count))
    private fun getImage(): ImageView = findViewWithTag(context.getString(R.string.message))

    companion object {
        private const val ONE_BADGE_COUNT = 1
        private const val NINE_BADGE_COUNT = 9
        private const val NINE_BADGE_COUNT_STRING = "9+"
    }

}
