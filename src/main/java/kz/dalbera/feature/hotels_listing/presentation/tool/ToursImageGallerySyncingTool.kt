/*
 * Caches hotel image galleries and clears per-hotel loading marks. Each onImagesLoaded overload
 * removes the hotel from the in-progress set even when items is null, and caches and returns a
 * GalleryResponse only when items is non-null. getItems reads the cache by string key.
 */
package kz.dalbera.feature.hotels_listing.presentation.tool

class ToursImageGallerySyncingTool {

    private val imageLoadingProgressSet = hashSetOf<Int>()
    /**
     * Keys are tour ids or hotel ids as text, so both overloads share one map.
     */
    private val loadedData = hashMapOf<String, GalleryResponse>()

    fun isLoading(idHotel: Int): Boolean {
        return imageLoadingProgressSet.contains(idHotel)
    }

    fun onImagesLoaded(
        idHotel: Int,
        items: List<String>? = null
    ): GalleryResponse? {
        imageLoadingProgressSet.remove(idHotel)
        return items?.let {
            val response = GalleryResponse(
                idHotel = idHotel,
                gallery = it
            )
            // Hotel 42 is stored under "42", so getItems("42") returns it.
            loadedData[idHotel.toString()] = response
            response
        }
    }

    fun onImagesLoaded(
        idTour: String,
        idHotel: Int,
        items: List<String>? = null
    ): GalleryResponse? {
        imageLoadingProgressSet.remove(idHotel)
        return items?.let {
            val response = GalleryResponse(
                idTour = idTour,
                idHotel = idHotel,
                gallery = it
            )
            loadedData[idTour] = GalleryResponse(
                idTour = idTour,
                idHotel = idHotel,
                gallery = it
            )
            response
        }
    }

    fun getItems(idTour: String): GalleryResponse? {
        return loadedData[idTour]
    }
}
