/*
 * Describes a banner mapped from JSON by Gson that also serves as a row in the tour list adapter,
 * with its row type chosen by a mutable credit flag and a converter into a database entity.
 */
package kz.dalbera.data.network.model.banners

import com.google.gson.annotations.SerializedName
import kz.dalbera.data.storage.database.entity.all.BannerEntity
import kz.dalbera.feature.tours_listing.presentation.list.adapter.TourListAdapter

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for missing keys.
 */
data class BannerModel(
    @SerializedName("height") val height: Int = -1,
    @SerializedName("link") val link: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("width") val width: Int = -1,
    @SerializedName("category") val category: String = ""
) : TourListAdapter.TourListItem() {

    var isCreditBanner = false

    // 3 = credit banner row, 2 = regular banner row
    override fun getType(): Int {
        return if (isCreditBanner) {
            3
        } else {
            2
        }
    }

    /**
     * Passes 0 as the entity id and stores the caller's position.
     */
    fun convert(bannerPosition: String) =
        BannerEntity(
            0, this.url, this.name, this.height,
            this.link, this.width, bannerPosition
        )
}
