/*
 * Checks the hotel photo flow across three activities that Robolectric only records: the hotel
 * page starts the gallery, and the gallery starts the viewer. Each recorded intent is launched by
 * hand before the next step. The viewer must open at the tapped position, page on, and close
 * itself when started without a photo list.
 */
package kz.dalbera.presentation.screens.photo_preview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kz.dalbera.R
import kz.dalbera.feature.hotel_info.HotelPage
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.feature.hotel_info.HotelTestApp
import kz.dalbera.presentation.screens.photo_preview.gallery.PhotoGalleryActivity
import kz.dalbera.presentation.screens.photo_preview.preview.PhotoViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A tap on the hotel page's photo opens the grid of the hotel's photos, and a tap in the grid
 * opens the full-screen viewer at that photo, which swipes on to the next one.
 */
@RunWith(RobolectricTestRunner::class)
class HotelPhotosTest {

    private val app = HotelTestApp()

    @Before
    fun setUp() = app.start()

    @After
    fun tearDown() = app.stop()

    /**
     * Waits for the holder at that adapter position to be bound, because the list fills
     * asynchronously and the holder would otherwise be null.
     */
    private fun RecyclerView.tap(position: Int) {
        app.waitUntil("item $position") { findViewHolderForAdapterPosition(position) != null }
        app.click(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun thePhotoGridOpensTheViewerAtTheTappedPhoto() {
        val hotel = HotelPage.open(app)
        hotel.findViewById<RecyclerView>(R.id.rvPhotos)!!.tap(0)

        val galleryIntent = shadowOf(hotel).nextStartedActivity
        assertEquals(PhotoGalleryActivity::class.java.name, galleryIntent.component?.className)
        // The gallery receives all five of the hotel's photos as a parcelable list.
        assertEquals(5, galleryIntent.getParcelableArrayListExtra<PhotoDataModel>(PhotoGalleryActivity.KEY_PHOTO_LIST)!!.size)
        val gallery = app.launch(PhotoGalleryActivity::class.java, galleryIntent)
        val grid = gallery.findViewById<RecyclerView>(R.id.rvGallery)!!
        app.waitUntil("grid") { grid.adapter?.itemCount == 5 }

        // Position 2 is the third photo.
        grid.tap(2)

        val viewerIntent = shadowOf(gallery).nextStartedActivity
        val urls = viewerIntent.getStringArrayListExtra(PhotoViewActivity.KEY_PHOTO_LIST)!!
        // The viewer receives URLs in the same order. Index 2 must be the file numbered 3, because
        // the names count from 1.
        assertTrue(urls[2].endsWith("h1_3.jpg"))
        val viewer = app.launch(PhotoViewActivity::class.java, viewerIntent)
        val pager = viewer.findViewById<ViewPager>(R.id.vpPhotos)!!
        assertEquals(2, pager.currentItem)
        // Paging is done by setting the current item. idle() then lets the change settle before it
        // is checked.
        pager.currentItem = 3
        app.idle()
        assertEquals(3, pager.currentItem)
        assertEquals(5, pager.adapter!!.count)
    }

    /** The viewer opened without a list of photos closes itself. */
    @Test
    fun theViewerWithoutPhotosCloses() {
        // A bare intent with no extras, so the viewer has no KEY_PHOTO_LIST to read.
        val viewer = app.launch(PhotoViewActivity::class.java, android.content.Intent(app.get<android.content.Context>(), PhotoViewActivity::class.java))
        assertTrue(viewer.isFinishing)
    }
}
