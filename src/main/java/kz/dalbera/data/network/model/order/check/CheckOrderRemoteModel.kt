/*
 * Builds the multipart form for an order check from the order flags, payer, passports, scans and
 * service ids. Boolean flags go out as integers and optional fields are added only when present.
 * JPEG and PNG scans are decoded at reduced size and rewritten into their own files before being
 * attached. This means each call changes files on disk, and a repeated call shrinks them again.
 * The size helpers only log a recursive byte total.
 */
package kz.dalbera.data.network.model.order.check

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kz.dalbera.core.extention.getMimeType
import kz.dalbera.core.extention.toInt
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.network.model.payer.PayerRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

data class CheckOrderRemoteModel(
    val tourId: String,
    val cityId: Int? = null,
    val passports: List<PassportRequestModel>? = null,
    val passportScans: List<File>? = null,
    val payer: PayerRequest,
    val isCredit: Boolean = false,
    var isPaymentFull: Boolean = false,
    var isWithoutPayment: Boolean = false,
    val flightIds: List<String>? = null,
    val payerComment: String? = null,
    val serviceIds: List<String>? = null,
    val fromWhichCase: String? = null,
    var visitorUrl: String? = null
) {
    /**
     * Sums byte lengths recursively: a directory adds up all entries beneath it, while a plain
     * file returns its own length.
     */
    private fun getFolderSize(folder: File): Long {
        var size: Long = 0
        if (folder.isDirectory) {
            folder.listFiles()!!.forEach {
                size += getFolderSize(it)
            }
        } else
            size = folder.length()
        return size
    }

    fun getFolderSizeLabel(file: File) {
        // Whole kilobytes by integer division; 3,500,000 bytes gives 3417 Kb, which reaches 1024
        // and logs 3 Mb with the remainder dropped.
        val size = getFolderSize(file) / 1024
        if (size >= 1024)
            Timber.tag("File_SIZE").v("${(size / 1024)} Mb")
        else
            Timber.tag("File_SIZE").v("$size Kb")
    }

    fun convertToMultipartBody(): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("isCredit", isCredit.toInt().toString())
            .addFormDataPart("isPaymentFull", isPaymentFull.toInt().toString())
            .addFormDataPart("isWithoutPayment", isWithoutPayment.toInt().toString())
            .addFormDataPart("tourId", tourId)
        // These three parts are always sent, with an empty value when the field is null, while
        // cityId and flightIds are added only when non-null.
        builder.addFormDataPart("payerComment", payerComment ?: "")
        builder.addFormDataPart("fromWhichCase", fromWhichCase ?: "")
        builder.addFormDataPart("visitorUrl", visitorUrl ?: "")
        cityId?.let { builder.addFormDataPart("cityId", it.toString()) }
        // The list goes as a single flightId part holding its toString form, such as [a, b].
        flightIds?.let { builder.addFormDataPart("flightId", it.toString()) }
        val payerMapController = payer.convertToMapForMultipart()
        // Payer fields with blank values are left out rather than sent empty.
        payerMapController.forEach { (key, value) ->
            if (value.isNotBlank()) {
                builder.addFormDataPart(key, value)
            }
        }
        // Part names use the scan's list position, so indices stay contiguous whether or not a
        // file is re-encoded.
        passportScans?.forEachIndexed { i, file ->
            val mime = file.getMimeType()
            if (mime != null) {
                if (mime.contains("jpeg") || mime.contains("png")) {
                    val format = if (mime.contains("jpeg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                    val bmOptions = BitmapFactory.Options()
                    // Sample size 2 keeps every second pixel per axis, so a 4000x3000 scan decodes
                    // at 2000x1500.
                    bmOptions.inSampleSize = 2
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val bitmapImg = BitmapFactory.decodeFile(file.path, bmOptions)
                    val tmp = File(file.path + ".tmp")
                    // If decoding fails the bitmap is null and the file is attached unchanged.
                    if (bitmapImg != null) try {
                        // The re-encoded image at quality 80 replaces the original file,
                        // so the caller's file changes.
                        val written = FileOutputStream(tmp).use { out ->
                            bitmapImg.compress(
                                format,
                                80,
                                out
                            )
                        }
                        // The original is replaced only when compression succeeded and the rename
                        // worked; otherwise the temporary file is removed and the original stays.
                        if (!written || !tmp.renameTo(file)) tmp.delete()
                    } catch (e: IOException) {
                        // On write failure the scan is uploaded as it is
                        tmp.delete()
                    }
                }
            }
            val requestBody = file.asRequestBody(mime?.toMediaTypeOrNull())
            builder.addFormDataPart("passportScans[$i]", file.name, requestBody)
        }

        // Each passport's keys carry its index, and blank values are skipped as for the payer.
        passports?.forEachIndexed { i, passport ->
            val passportMap = passport.convertToMapForMultipart(i)
            passportMap.forEach { (key, value) ->
                if (value.isNotBlank()) {
                    builder.addFormDataPart(key, value)
                }
            }
        }
        serviceIds?.forEachIndexed { index, s ->
            builder.addFormDataPart("serviceIds[$index]", s)
        }
        return builder.build()
    }
}
