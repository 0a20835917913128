/*
 * Reads and writes the default data record and the bounds record, both through replace-on-conflict
 * inserts. It also offers a LiveData view of default data that Room re-emits when the default_data
 * table changes. clearTable empties only default_data and leaves bounds untouched.
 */
package kz.dalbera.data.storage.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.data.storage.database.entity.all.BoundsEntity

@Dao
interface DefaultDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateDefaultData(data: DefaultEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateBoundsEntity(entity: BoundsEntity)

    /**
     * Room maps a single-object query to the first row returned, or null when the table is empty.
     */
    @Query("SELECT * FROM default_data")
    fun getDefaultData(): DefaultEntity?

    @Query("SELECT * FROM default_data")
    fun getDefaultDataObserver(): LiveData<DefaultEntity?>

    @Query("SELECT * FROM bounds")
    fun getBoundsEntity(): BoundsEntity?

    @Query("DELETE FROM default_data")
    fun clearTable()
}
