/*
 * Positions a Toolbar's title and subtitle horizontally at start, center or end. Each constructor
 * reads the gravities from XML through init, then reaches the Toolbar's private title and subtitle
 * TextViews by reflection. setTitle and setSubtitle retry that lookup, because those views may not
 * exist yet when the constructor runs. Each gravity is stored as an int together with a function
 * that computes the view's x coordinate. After every layout pass, onLayout applies both,
 * overwriting the x position Toolbar chose.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kz.dalbera.R

class GravityToolbar : Toolbar {

    /**
     * Both offset functions default to start, which returns the view's current x, so without a
     * configured gravity the position Toolbar computed is kept.
     */
    private var actionTitle: (TextView) -> Float = this::start
    private var actionSubTitle: (TextView) -> Float = this::start
    private var titleGravity = Gravity.START
    private var subTitleGravity = Gravity.START
    /**
     * Null when reflection failed or the view had not been created yet; onLayout then skips that
     * view.
     */
    private var titleTv: TextView? = null
    private var subTitleTv: TextView? = null

    constructor (context: Context) : super(context) {
        init(context)
        try {
            // Toolbar keeps its title views private, so they are read via reflection
            val titleField: Field = Toolbar::class.java.getDeclaredField("mTitleTextView")
            val subtitleTextView: Field = Toolbar::class.java.getDeclaredField("mSubtitleTextView")

            titleField.isAccessible = true
            val mTitleTextView: TextView? =
                    when (val titleObj = titleField.get(this)) {
                        is TextView -> titleObj
                        else -> null
                    }
            // The title is limited to two lines ending in an ellipsis, while the subtitle view
            // keeps Toolbar's own settings.
            mTitleTextView?.also { textView ->
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = 2
            }
            titleTv = mTitleTextView

            subtitleTextView.isAccessible = true
            val mSubTitleTextView: TextView? =
                    when (val subTitleObj = subtitleTextView.get(this)) {
                        is TextView -> subTitleObj
                        else -> null
                    }
            subTitleTv = mSubTitleTextView
        } catch (e: NoSuchFieldException) {
            // ignore error
        } catch (e: InvocationTargetException) {
        }
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
        // init runs before the lookup, so gravities from attributes are set even if reflection
        // fails; a failed lookup leaves both views null until setTitle or setSubtitle finds them.
        try {
            // Toolbar keeps its title views private, so they are read via reflection
            val titleField: Field = Toolbar::class.java.getDeclaredField("mTitleTextView")
            val subtitleTextView: Field = Toolbar::class.java.getDeclaredField("mSubtitleTextView")

            titleField.isAccessible = true
            val mTitleTextView: TextView? =
                    when (val titleObj = titleField.get(this)) {
                        is TextView -> titleObj
                        else -> null
                    }
            mTitleTextView?.also { textView ->
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = 2
            }
            titleTv = mTitleTextView

            subtitleTextView.isAccessible = true
            val mSubTitleTextView: TextView? =
                    when (val subTitleObj = subtitleTextView.get(this)) {
                        is TextView -> subTitleObj
                        else -> null
                    }
            subTitleTv = mSubTitleTextView
        } catch (e: NoSuchFieldException) {
            // ignore error
        } catch (e: InvocationTargetException) {
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
        try {
            // Toolbar keeps its title views private, so they are read via reflection
            val titleField: Field = Toolbar::class.java.getDeclaredField("mTitleTextView")
            val subtitleTextView: Field = Toolbar::class.java.getDeclaredField("mSubtitleTextView")

            titleField.isAccessible = true
            val mTitleTextView: TextView? =
                    when (val titleObj = titleField.get(this)) {
                        is TextView -> titleObj
                        else -> null
                    }
            mTitleTextView?.also { textView ->
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = 2
            }
            titleTv = mTitleTextView

            subtitleTextView.isAccessible = true
            val mSubTitleTextView: TextView? =
                    when (val subTitleObj = subtitleTextView.get(this)) {
                        is TextView -> subTitleObj
                        else -> null
                    }
            subTitleTv = mSubTitleTextView
        } catch (e: NoSuchFieldException) {
            // ignore error
        } catch (e: InvocationTargetException) {
        }
    }

    /**
     * The defaults let the one-argument constructor call this with no attributes, in which case
     * nothing is read and both gravities stay START.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        if (attrs != null) {
            val array =
                    context.obtainStyledAttributes(
                        attrs,
                        R.styleable.GravityToolbar,
                        defStyleAttr,
                        0
                    )
            // An absent attribute yields 0, which setTitleGravity rejects, so the START default
            // stays.
            setTitleGravity(array.getInt(R.styleable.GravityToolbar_gravityTitle, 0))
            setSubTitleGravity(array.getInt(R.styleable.GravityToolbar_gravitySubTitle, 0))
            // The TypedArray is recycled once both values are read and must not be used after
            // this.
            array.recycle()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Toolbar creates its title view on the first non-empty title
        if (titleTv == null) {
            // The same two-line ellipsized style as in the constructors is applied once, when the
            // view is first found.
            titleTv = toolbarTextView("mTitleTextView")?.also { textView ->
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.maxLines = 2
            }
        }
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        super.setSubtitle(subtitle)
        // Toolbar creates its subtitle view on the first non-empty subtitle
        if (subTitleTv == null) subTitleTv = toolbarTextView("mSubtitleTextView")
    }

    /** One of Toolbar's private text views, read via reflection; null before Toolbar creates it. */
    private fun toolbarTextView(fieldName: String): TextView? = try {
        // as? turns a value that is not a TextView, including null, into null instead of throwing.
        Toolbar::class.java.getDeclaredField(fieldName).apply { isAccessible = true }.get(this) as? TextView
    } catch (e: NoSuchFieldException) {
        null
    }

    /**
     * Runs after super.onLayout so the x set here overrides the position Toolbar just assigned;
     * the gravity is reapplied on every layout pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        titleTv?.also { title ->
            setUpGravity(title, actionTitle, titleGravity)
        }
        subTitleTv?.also { subTitle ->
            setUpGravity(subTitle, actionSubTitle, subTitleGravity)
        }
    }

    fun setTitleGravity(gravityTitle: Int) {
        // Only the exact CENTER, START or END constants are accepted; any other value, such as
        // CENTER_HORIZONTAL or 0, is ignored and the previous gravity stays.
        if (gravityTitle == Gravity.CENTER || gravityTitle == Gravity.START || gravityTitle == Gravity.END) {
            actionTitle = setGravityAction(gravityTitle)
            titleGravity = gravityTitle
        }
    }

    fun setSubTitleGravity(gravitySubTitle: Int) {
        if (gravitySubTitle == Gravity.CENTER || gravitySubTitle == Gravity.START || gravitySubTitle == Gravity.END) {
            actionSubTitle = setGravityAction(gravitySubTitle)
            subTitleGravity = gravitySubTitle
        }
    }

    /**
     * Maps a gravity to the function that computes x; START falls to the else branch.
     */
    private fun setGravityAction(gravity: Int) =
            when (gravity) {
                Gravity.CENTER -> this::center
                Gravity.END -> this::end
                else -> this::start
            }

    /**
     * Returns the x that centers the view across the toolbar's full width, e.g. toolbar width 400
     * and text width 120 give 200 - 60 = 140.
     */
    internal fun center(textView: TextView): Float {
        val center = width / 2f
        return center - textView.width / 2f
    }

    /**
     * Returns the x that puts the view's right edge on the toolbar's right edge; width 400 and
     * text width 120 give 280.
     */
    internal fun end(textView: TextView): Float {
        return (width - textView.width).toFloat()
    }

    /**
     * Returns the x Toolbar already assigned, so applying it leaves the view where it is.
     */
    internal fun start(textView: TextView): Float {
        return textView.x
    }

    private fun setUpGravity(
        textView: TextView,
        actionGravity: (TextView) -> Float,
        gravity: Int
    ) {
        // Gravity aligns the text inside the TextView, while x moves the whole view within the
        // toolbar; invalidate requests a redraw with both.
        textView.gravity = gravity
        textView.x = actionGravity(textView)
        textView.invalidate()
    }
}
