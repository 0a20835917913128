/*
 * A radio button that draws optional bitmap icons next to its centered text: one before the text
 * and one after it. init reads the padding, size and icon drawables from the IconsRadioButton
 * styleable and turns each drawable into a bitmap through toBitmap. onDraw shifts the canvas so
 * the text and icon sit centered as a group, lets the base class draw, then paints the icons into
 * rects that are computed lazily on the first draw. onMeasure gives the button a weight of 1 so it
 * shares a LinearLayout row equally with its siblings.
 */
package kz.dalbera.view.widgets.selector_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton

import kz.dalbera.R

class IconsRadioButton: AppCompatRadioButton {

    private var mLeftIcon: Bitmap? = null
    private var mRightIcon: Bitmap? = null
    /**
     * Gap in pixels between the text and an icon; both the centering shift and the icon rects
     * include it.
     */
    private var mIconPadding: Float = 0f
    /**
     * When nonzero, this sets the square size of the left icon and overrides mIconWidth and
     * mIconHeight for the right icon.
     */
    private var mIconSize: Int = 0
    private var mSrcRect: Rect? = null
    private var mPaint: Paint? = null
    private var mIconWidth: Int = 0
    private var mIconHeight: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyle: Int) {
        // Any attribute missing from the XML falls back to 0, so the left icon gets its size only
        // from sb_icon_size.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.IconsRadioButton, defStyle, 0)

        mIconPadding = array?.let {
            array.getDimensionPixelSize(
                R.styleable.IconsRadioButton_sb_icon_padding,
                0
            ).toFloat()
        } ?: 0f
        mIconSize = array?.getDimensionPixelSize(R.styleable.IconsRadioButton_sb_icon_size, 0) ?: 0
        mIconHeight = array?.getDimensionPixelSize(R.styleable.IconsRadioButton_sb_icon_height, 0) ?: 0
        mIconWidth = array?.getDimensionPixelSize(R.styleable.IconsRadioButton_sb_icon_width, 0) ?: 0

        val leftDrawable = array?.getDrawable(R.styleable.IconsRadioButton_sb_left_drawable)
        mLeftIcon = leftDrawable?.let {
            leftDrawable.toBitmap()
        }
        // One paint serves both icons; when both are set, the source rect holds the right
        // icon's bounds.
        mLeftIcon?.let {
            mPaint = Paint()
            mSrcRect = Rect(0, 0, it.width, it.height)
        }
        val rightDrawable = array?.getDrawable(R.styleable.IconsRadioButton_sb_drawable_end)
        mRightIcon = rightDrawable?.let {
            rightDrawable.toBitmap()
        }
        mRightIcon?.let {
            mPaint = Paint()
            mSrcRect = Rect(0, 0, it.width, it.height)
        }
        array?.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The parent must be a LinearLayout, or this cast throws ClassCastException; giving every
        // such child weight 1 splits the row evenly.
        val params = layoutParams as LinearLayout.LayoutParams
        params.weight =
            WEIGHT
        layoutParams = params
    }

    override fun onDraw(canvas: Canvas) {
        // Shift the content so that the text and the icon are centered together
        val dx = when {
            mRightIcon != null -> {
                0.0f - ((if (mIconSize != 0) mIconSize else mIconWidth) + mIconPadding) / 2.0f
            }
            mLeftIcon != null -> {
                ((if (mIconSize == 0) mIconWidth else mIconSize) + mIconPadding) / 2.0f
            }
            else -> {
                0.0f
            }
        }
        canvas.save()
        canvas.translate(dx, 0.0f)
        // The base class draws the text at its usual centered spot, but inside the translated
        // canvas; restore later undoes the shift for any drawing that follows.
        super.onDraw(canvas)
        mLeftIcon?.let {
            // A null source rect scales the whole bitmap into leftIconRect.
            canvas.drawBitmap(it, null, leftIconRect, mPaint)
        }
        mRightIcon?.let {
            canvas.drawBitmap(it, mSrcRect, rightIconRect, mPaint)
        }
        canvas.restore()
    }

    /**
     * Computed once, on the first onDraw, from the width, height and text at that moment; later
     * changes to the text or size do not move it. Its right edge sits the padding's width to the
     * left of the text.
     */
    private val leftIconRect by lazy {
        val textLengthFloat = paint.measureText(text.toString())
        val start = (width / 2.0f - textLengthFloat / 2.0f - mIconSize - mIconPadding).toInt()
        val top = height / 2 - mIconSize / 2
        Rect(start, top, start + mIconSize, top + mIconSize)
    }

    private val rightIconRect by lazy {
        val textLengthFloat = paint.measureText(text.toString())
        val iconWidth = if (mIconSize != 0) mIconSize else mIconWidth
        val iconHeight = if (mIconSize != 0) mIconSize else mIconHeight
        // Example: width 200, text 80 wide and padding 8 give start = 100 + 40 + 8 = 148.
        val start = (width / 2.0f + textLengthFloat / 2.0f + mIconPadding).toInt()
        val top = height / 2 - iconHeight / 2
        Rect(start, top, start + iconWidth, top + iconHeight)
    }

    private fun Drawable.toBitmap(): Bitmap {
        // A BitmapDrawable returns its own bitmap, not a copy. Any other drawable is rendered once
        // at its intrinsic size, which must be positive or createBitmap throws.
        if (this is BitmapDrawable) {
            return this.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    companion object {
        private const val WEIGHT = 1.0f
    }
}
