/*
 * Room access to the passport table, keyed by passport number; reads return bare PassportEntity
 * rows or PassportRelation objects that Room builds from related rows.
 */
package kz.dalbera.data.storage.database.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kz.dalbera.data.storage.database.entity.user.PassportEntity
import kz.dalbera.data.storage.database.entity.user.PassportRelation

@Dao
interface PassportDao {
	/**
	 * A row with a matching primary key is replaced, not rejected.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun addPassport(data: PassportEntity)
	
	@Transaction
	@Query("SELECT * FROM passport WHERE number = :number")
	fun getPassport(number: String): PassportRelation
	
	@Transaction
	@Query("SELECT * FROM passport")
	fun getPassportRelationsList(): List<PassportRelation>
	
	/**
	 * Room's default conflict strategy applies here, so a duplicate key aborts the insert, unlike
	 * addPassport.
	 */
	@Insert
	fun addPassportList(list: List<PassportEntity>)
	
	@Update
	fun updatePassport(data: PassportEntity)
	
	@Query("SELECT * FROM passport WHERE number=:number LIMIT 1")
	fun isPassportExist(number: String): Boolean
	
	@Query("DELETE FROM passport WHERE number = :number")
	fun removePassport(number: String)
	
	@Query("DELETE FROM passport")
	fun clearPassports()
	
	@Query("SELECT * FROM passport")
	fun getPassportList(): List<PassportEntity>
}
