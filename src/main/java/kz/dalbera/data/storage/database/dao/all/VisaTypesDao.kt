/*
 * Stores visa type rows in batches and reads them back either all together or by integer id.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity

@Dao
interface VisaTypesDao {

    /**
     * Replace on conflict means re-saving a fetched list overwrites rows that have matching keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addVisaTypes(list: List<VisaTypeEntity>)

    @Query("SELECT * FROM visa_type")
    fun getAllVisaTypes(): List<VisaTypeEntity>

    /**
     * Returns null if no row has this id.
     */
    @Query("SELECT * FROM visa_type WHERE id = :id")
    fun getVisaTypeModel(id: Int): VisaTypeEntity?
}
