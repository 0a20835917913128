package kz.dalbera.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.common.R

/**
 * Custom RV that limits the usual "fling"
 * Configurable from xml attributes
 * Provides scroll direction to check on connector side
 */
open class RecyclerViewWithFlingSpeedLimit @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // direction of scrolling when it changes: 1 is down, -1 is up
    var scrollDirection: Byte = -1
        /**
         * Starts at -1 before any scroll, and a zero dy leaves the last nonzero direction in
         * place.
         */
        private set
    // to manage scroll speed
    private var flingSpeedFactor = DEFAULT_FLING_SPEED_FACTOR
    // to manage scroll max speed
    private var maxSpeed = DEFAULT_MAX_SPEED

    init {
        // parse all default attributes if need
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithFlingSpeedLimit, 0, 0)) {
            try {
                flingSpeedFactor = getFloat(R.styleable.RecyclerViewWithFlingSpeedLimit_flingSpeedFactor, DEFAULT_FLING_SPEED_FACTOR)
                maxSpeed = getInteger(R.styleable.RecyclerViewWithFlingSpeedLimit_maxSpeed, DEFAULT_MAX_SPEED)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Clamps the fling velocity to maxSpeed and scales it by flingSpeedFactor
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Clamped before scaling: with defaults, 15000 becomes 10000 then 6000. toInt truncates
        // toward zero.
        val newVelocityX: Int = (MathUtils.clamp(velocityX, -maxSpeed, maxSpeed) * flingSpeedFactor).toInt()
        val newVelocityY: Int = (MathUtils.clamp(velocityY, -maxSpeed, maxSpeed) * flingSpeedFactor).toInt()
        // RecyclerView may still ignore a scaled velocity below its minimum fling velocity and
        // return false.
        return super.fling(newVelocityX, newVelocityY)
    }

    /**
     * Provides scrolling direction, there is no more need to calculate at least 2 positions
     */
    override fun onScrolled(dx:Int, dy:Int) {
        super.onScrolled(dx, dy)
        if (dy > 0) {
            scrollDirection =  1
        } else if (dy < 0) {
            scrollDirection = -1
        }
    }

    /**
     * Getters / Setters
     */
    fun setFlingSpeedFactor(flingSpeedFactor: Float) {
        // No range check; takes effect on the next fling, and a factor above 1 lets velocity
        // exceed maxSpeed.
        this.flingSpeedFactor = flingSpeedFactor
    }

    fun setMaxSpeed(maxSpeed: Int) {
        this.maxSpeed = maxSpeed
    }

    private companion object {
        /**
         * Defaults apply when the XML attributes are absent.
         */
        @Deprecated("replace to @dimen file if need to configure")
        const val DEFAULT_FLING_SPEED_FACTOR = 0.6F
        @Deprecated("replace to @integer file if need to configure")
        const val DEFAULT_MAX_SPEED = 10000
    }
}
