/*
 * Keeps nationality rows, inserted one at a time or as a batch through two overloads of
 * addNationality. It reads them back all at once or by integer id.
 */
package kz.dalbera.data.storage.database.dao.all

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kz.dalbera.data.storage.database.entity.all.NationalityEntity

@Dao
interface NationalityDao {
    /**
     * Both overloads replace an existing row with the same primary key rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNationality(nationalityList: List<NationalityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNationality(nationality: NationalityEntity)

    @Query("SELECT * FROM nationality")
    fun getNationalityList(): List<NationalityEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM nationality WHERE id = :id")
    fun getNationalityById(id: Int): NationalityEntity?

    @Query("DELETE FROM nationality")
    fun clearTable()
}
