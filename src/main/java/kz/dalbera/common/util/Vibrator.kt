/*
 * Wraps the platform vibrator and plays either a single pulse or a two-pulse waveform. The
 * vibrator is looked up once at construction, through VibratorManager on Android 12 and later or
 * the older vibrator service before that. Waveforms use repeat index -1, so nothing loops.
 */
package kz.dalbera.common.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager

/**
 * No periodic vibrations
 */
class Vibrator(
    context: Context
) {

    private val vibrator: android.os.Vibrator

    init {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
        }
    }

    /**
     * Периодические вибрации не поддерживаются
     *
     * @param pattern - 0: одиночная вибрация. 1: двойная вибрация
     */
    fun vibrate(duration: Long = DEFAULT_DURATION, pattern: Int = 0, isCutItself: Boolean = false) {
        // Stops any vibration still running before the new one starts.
        if(isCutItself) vibrator.cancel()
        if (pattern == 1) {
            // Timings alternate off and on: no delay, a pulse, a 100 ms gap, then a second pulse.
            // With the default 70 ms, the whole effect lasts 240 ms.
            val waveForm = longArrayOf(
                0,
                duration,
                100,
                duration
            )
            vibrator.vibrate(
                VibrationEffect.createWaveform(waveForm, -1)
            )
        } else {
            // Any pattern value other than 1 falls through to one pulse of the given duration.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    -1 //VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }

    private companion object {
        const val DEFAULT_DURATION = 70L
    }
}
