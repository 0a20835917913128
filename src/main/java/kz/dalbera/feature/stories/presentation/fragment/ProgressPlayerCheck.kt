/*
 * Polls an ExoPlayer every 250 ms on the main looper and passes its position and duration to a
 * MultiProgressView. stop only clears the flag, so a run that is already queued fires once more
 * and then ends.
 */
package kz.dalbera.feature.stories.presentation.fragment

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import kz.dalbera.view.widgets.stories.MultiProgressView

class ProgressPlayerCheck(
    var exoPlayer: ExoPlayer,
    private val progress: MultiProgressView
) : Runnable {

    private var isRun = false

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val DELAY = 250L

    // Polls the player position and reschedules itself while running
    override fun run() {
        if(!isRun) return
        // ExoPlayer reports an unset negative duration before the media is ready, so progress
        // updates wait until it is positive.
        if(exoPlayer.duration > 0)
            progress.calcProgress(exoPlayer.currentPosition, exoPlayer.duration)
        handler.postDelayed(this, DELAY)
    }

    fun start(){
        isRun = true
        handler.postDelayed(this, DELAY)
    }

    public fun stop(){
        isRun = false
    }

}
