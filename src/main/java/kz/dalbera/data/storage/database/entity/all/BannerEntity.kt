/*
 * Room row for the MAIN_BANNER table, keyed by id, whose toModel turns a stored banner into the
 * network BannerModel.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dalbera.data.network.model.banners.BannerModel

@Entity(tableName = "MAIN_BANNER")
class BannerEntity(
    @PrimaryKey @NonNull val id: Int,
    @ColumnInfo(name = "url") val url: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo(name = "link") val link: String?,
    @ColumnInfo(name = "width") val width: Int,
    @ColumnInfo(name = "banners_position") val bannersPosition: String
) {
    /**
     * The id and bannersPosition columns are not carried over; only height, width, link, name and
     * url reach the model, and a null link stays null.
     */
    fun toModel(): BannerModel {
        return BannerModel(
            height = height,
            link = link,
            name = name,
            url = url,
            width = width
        )
    }
}
