/*
 * Fetches a hotel's photo gallery by id and, when it loads, starts Glide downloads of the large
 * versions of its first few photos so they are cached ahead of display. The gallery Either is
 * returned as the repository gave it, and offline calls fail with NetworkConnection without
 * touching the repository.
 */
package kz.dalbera.interactor

import android.content.Context
import com.bumptech.glide.Glide
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.utils.additional.NetworkHandler

class GetHotelPhotosUseCase(
    private val searchProcessRepository: SearchProcessRepository,
    private val networkHandler: NetworkHandler,
    private val context: Context,
    private val imageUrlProviderTool: ImageUrlProviderTool
) : UseCase<List<PhotoDataResponse>, Int>() {

    companion object {
        /**
         * Cap on preloaded photos: with 25 photos only indices 0 to 9 are requested, and with 4
         * photos all four are.
         */
        private const val CACHING_IMAGES_AMOUNT = 10
    }

    override suspend fun run(params: Int): Either<Failure, List<PhotoDataResponse>> {
        return if (networkHandler.isConnected) {
            val hotelGallery = searchProcessRepository.getHotelGallery(params)
            hotelGallery.either(
                { /*nothing to do*/ },
                { gallery ->
                    val glideInstance = Glide.with(context)
                    for (index in 0 until Math.min(gallery.size, CACHING_IMAGES_AMOUNT)) {
                        val url = gallery[index].url
                        val urlToPreload = imageUrlProviderTool.getHotelPhotoBig(url)
                        // submit() starts a load with no view target and is not awaited, so run
                        // returns before the downloads finish.
                        glideInstance.load(urlToPreload).submit()
                    }
                }
            )
            hotelGallery
        } else {
            Either.Left(Failure.NetworkConnection)
        }
    }
}
