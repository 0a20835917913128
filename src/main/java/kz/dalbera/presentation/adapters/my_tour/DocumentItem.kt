/*
 * Holds one tour document row: a display name, an optional link, a file extension and a numeric
 * type id. getAllCategories builds four fixed rows with no link and empty extension, while convert
 * maps a server file model; rows whose link is null or empty are shown greyed out by the documents
 * adapter.
 */
package kz.dalbera.presentation.adapters.my_tour

import android.content.Context
import kz.dalbera.R
import kz.dalbera.presentation.model.tour_package.TourPackageFilesModel

data class DocumentItem(
    var name: String,
    val link: String?,
    val ext: String,
    val id: Int
) {
    companion object {
        fun getAllCategories(context: Context): List<DocumentItem> {
            val voucher = context.getString(R.string.voucher)
            val tickets = context.getString(R.string.tickets)
            val insurance = context.getString(R.string.insurance)
            val travelersReminder = context.getString(R.string.travelers_reminder)

            return listOf(
                DocumentItem(voucher, null, "", 1),
                DocumentItem(tickets, null, "", 2),
                DocumentItem(insurance, null, "", 3),
                DocumentItem(travelersReminder, null, "", 4)
            )
        }

        fun convert(model: TourPackageFilesModel): DocumentItem = with(model) {
            DocumentItem(
                name = name,
                link = link,
                ext = ext,
                id = type?.id ?: 0
            )
        }
    }
}
