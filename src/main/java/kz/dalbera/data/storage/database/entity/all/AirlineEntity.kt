/*
 * Room row for the AIRLINES_DATA table, keyed by code, that turns itself into an AirlinesModel
 * through the Convertable interface.
 */
package kz.dalbera.data.storage.database.entity.all

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.flight.AirlinesModel

@Entity(tableName = "AIRLINES_DATA")
data class AirlineEntity(
    @PrimaryKey @ColumnInfo(name = "code") @NonNull val code: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "hasIcon") val hasIcon: Boolean
) : Convertable<AirlinesModel> {

    /**
     * Arguments are passed by position, so they must keep the order of the AirlinesModel
     * constructor parameters.
     */
    override fun convert(): AirlinesModel = AirlinesModel(
        code,
        name,
        hasIcon
    )
}
