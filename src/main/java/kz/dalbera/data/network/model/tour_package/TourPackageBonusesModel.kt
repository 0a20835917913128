package kz.dalbera.data.network.model.tour_package

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Модель бонусов туристического пакета
 */
@Parcelize
data class TourPackageBonusesModel(
    @SerializedName("amount")
    val value: Int,
    @SerializedName("currency")
    val currency: String
): Parcelable
