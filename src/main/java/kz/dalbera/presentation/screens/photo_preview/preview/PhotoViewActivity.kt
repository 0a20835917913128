/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, starting at
 * a chosen page. onCreate hides the system bars, connects the pager to PhotoViewAdapter and the
 * dot indicator, and then moves the indicator to the start page. If the intent carries no list,
 * the screen closes.
 */
package kz.dalbera.presentation.screens.photo_preview.preview

import android.os.Bundle
import android.view.View
import com.chahinem.pageindicator.PageIndicator
import kz.dalbera.core.BaseAppActivity
import kz.dalbera.databinding.ActivityPhotoViewBinding
import kz.dalbera.view.listeners.onSingleClick

class PhotoViewActivity :
    BaseAppActivity<ActivityPhotoViewBinding>(ActivityPhotoViewBinding::inflate) {

    /**
     * Callers put a string ArrayList under KEY_PHOTO_LIST and an Int under KEY_PHOTO_POSITION. A
     * missing position defaults to the first page.
     */
    companion object {
        const val KEY_PHOTO_LIST = "photo_list"
        const val KEY_PHOTO_POSITION = "photo_position"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            hideSystemUI()
            val photoList = intent?.getStringArrayListExtra(KEY_PHOTO_LIST)
            val photoPos = intent.getIntExtra(KEY_PHOTO_POSITION, 0)
            if (photoList == null) {
                finish()
            } else {
                vpPhotos.adapter = PhotoViewAdapter(supportFragmentManager, photoList)
                vpPhotos.setCurrentItem(photoPos)
                piPhotos.attachTo(vpPhotos)
                setPos(piPhotos, photoPos)
            }
            ivBackPhotos.onSingleClick {
                onBackPressed()
            }
        }
    }

    /**
     * Advances the indicator one step per page up to position, but never more than count - 1
     * steps. For example, position 6 with 5 pages gives 4 swipes, while position 3 gives 3.
     */
    private fun setPos(pageIndicator: PageIndicator, position: Int) {
        for (i in 0 until position) {
            if (position > 0 && i < pageIndicator.count - 1) {
                binding.piPhotos.swipeNext()
            }
        }
    }

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE keeps the bars hidden until the user swipes in from a screen edge.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    }
}
