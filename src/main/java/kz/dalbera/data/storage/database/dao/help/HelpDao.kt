/*
 * Stores help entries in helpinfo and reads them either as plain entities or as HelpDataModel
 * relations. Room loads the related rows of each relation in extra queries wrapped in one
 * transaction, so the parent and child reads stay consistent.
 */
package kz.dalbera.data.storage.database.dao.help

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.data.storage.database.entity.help.HelpEntity

@Dao
interface HelpDao {

    @Query("SELECT * FROM helpinfo")
    fun getHelpModels(): List<HelpEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHelpModelList(list: List<HelpEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addHelpModel(item: HelpEntity)

    @Query("DELETE FROM helpinfo")
    fun clearTable()

    @Transaction
    @Query("select * from helpinfo")
    fun getFullHelp(): List<HelpDataModel>?

    @Transaction
    @Query("select * from helpinfo where id = :id")
    fun getHelpDataModelById(id: Int): HelpDataModel?

}
