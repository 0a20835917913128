/*
 * Maps one user profile to a row of the Room table user_profile; ProfileRelation joins its
 * nationalityId to a nationality row.
 */
package kz.dalbera.data.storage.database.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dalbera.presentation.model.tour_package.TourManagerModel

@Entity(
    tableName = "user_profile"
)
data class ProfileEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long = 0,
    val secondName : String,
    val firstName : String,
    val email : String,
    val phone : String,
    val iin:String = "",
    val number : String? = null,
    val nationalityId : Int? = null,
    val sex: Int = 1,
    val nationalityName : String? = null,
    val cashback : Int,
    val cashbackCurrency : String,
    val personalManager : TourManagerModel? = null,
    val crmId : String? = null,
)
