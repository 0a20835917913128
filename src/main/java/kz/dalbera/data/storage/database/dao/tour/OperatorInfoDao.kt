/*
 * Keeps tour operator rows in operatorinfo. It offers a full read, inserts of one row or a batch
 * that replace a stored row with the same primary key, and a delete of every row.
 */
package kz.dalbera.data.storage.database.dao.tour

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity

@Dao
interface OperatorInfoDao {

    @Query("SELECT * FROM operatorinfo")
    fun getOperatorsList(): List<OperatorDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOperatorDatas(dataList: List<OperatorDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOperatorData(data: OperatorDataEntity)

    @Query("DELETE FROM operatorinfo")
    fun clearTable()

}
