/*
 * Holds the gallery's photo list and completes relative photo urls before publishing it to the
 * fragment.
 */
package kz.dalbera.presentation.screens.photo_preview.gallery

import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.presentation.model.photo.PhotoDataModel

class PhotoGalleryViewModel(
    private val imageUrlProviderTool: ImageUrlProviderTool
) : BaseAppViewModel() {

    val photoLiveData = MutableLiveData<ArrayList<PhotoDataModel>>()

    fun loadPhoto(arrayList: ArrayList<PhotoDataModel>?) {
        photoLiveData.value = arrayList?.map {
            if (!it.url.toString().contains("https://")) {
                it.url = imageUrlProviderTool.getHotelPhotoBig(it.url)
            }
            it
        }?.toArrayList()
    }

}
