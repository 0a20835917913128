/*
 * Room access to the profile table, read without any key; clearProfile empties the whole table.
 */
package kz.dalbera.data.storage.database.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kz.dalbera.data.storage.database.entity.user.ProfileEntity
import kz.dalbera.data.storage.database.entity.user.ProfileRelation

@Dao
interface ProfileDao {
	@Insert
	fun addProfile(data: ProfileEntity)
	
	/**
	 * Transaction makes the profile row and its related rows load from one consistent read.
	 */
	@Transaction
	@Query("SELECT * FROM profile")
	fun getProfile(): ProfileRelation
	
	@Query("SELECT * FROM profile LIMIT 1")
	fun isPayerDataExist(): Boolean
	
	@Query("SELECT * FROM profile LIMIT 1")
	fun isProfileExist(): Boolean
	
	@Update
	fun updateProfile(data: ProfileEntity)
	
	@Query("DELETE FROM profile")
	fun clearProfile()
}
