/*
 * Stores banners and reads back only those whose path column equals the given position string.
 * Inserts replace rows that share a primary key.
 */
package kz.dalbera.data.storage.database.dao.tour

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.all.BannerEntity

@Dao
interface BannersDao {


    @Query("select * from banner where path=:bannersPosition")
    fun getAllBanners(bannersPosition: String): List<BannerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAllBanners(banners: List<BannerEntity>)
}
