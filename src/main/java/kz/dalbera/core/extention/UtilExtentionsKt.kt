/*
 * Independent helpers: null and zero checks for numbers, and flattening of a nested JSON error
 * payload into text. Also a string prefix difference, Map and Bundle conversion, Base64 encoding
 * and MIME lookup for files, and the body of a Retrofit response on HTTP 200.
 */
package kz.dalbera.core.extention

import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection

/**
 * Copies the elements in iteration order into a new mutable ArrayList.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    for (item in this) {
        arrayList.add(item)
    }
    return arrayList
}

/**
 * Splits on single spaces only, so repeated spaces produce empty words that stay empty.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { it.capitalize() }

/**
 * A null receiver counts as not zero, because null is unequal to 0.0.
 */
fun Double?.isNotZero(): Boolean =
    this != 0.0

fun Int?.isNotZero(): Boolean =
    this == null || this != 0

fun Float?.isNotZero(): Boolean =
    this != 0f

/**
 * The literal text "null" is treated like an actual null.
 */
fun String?.isNull(): Boolean =
    this == null || this == "null"

/**
 * Zero also passes, because the check is only non-null and at least zero.
 */
fun Double?.isNotNullOrPositive(): Boolean =
    this != null && this >= 0.0

fun Int?.isNotNullOrPositive(): Boolean =
    this != null && this >= 0

fun Float?.isNotNullOrPositive(): Boolean =
    this != null && this >= 0f

fun Double?.isNotNullOrZero(): Boolean =
    this != null && this != 0.0

fun Int?.isNotNullOrZero(): Boolean =
    this != null && this != 0

fun Float?.isNotNullOrZero(): Boolean =
    this != null && this != 0f

/**
 * Expects a JSON array whose first object holds an errors array. Each entry is either a plain
 * string or a group of objects, each with its own errors array of strings. Grouped texts are
 * joined one per line, each followed by a newline, and any parse failure yields null.
 */
fun String.parseJsonError(): String? {
    return try {
        JSONArray(this).optJSONObject(0).getJSONArray("errors").let { jsonArray ->
            buildString {
                for (i in 0 until jsonArray.length()) {
                    // Items that are not arrays mean the errors are plain strings: return the first one
                    val errorGroup = try {
                        jsonArray.getJSONArray(i)
                    } catch (e: JSONException) {
                        // This non-local return leaves parseJsonError with the first error string
                        // and discards the partial buildString result.
                        return jsonArray.getString(0)
                    }
                    for (j in 0 until errorGroup.length()) {
                        errorGroup.getJSONObject(j).getJSONArray("errors").forEach { errorText ->
                            append(errorText)
                            append("\n")
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        null
    }
}

/** Iterates through JSONArray applying an action to each item read as a String **/
fun JSONArray.forEach(action: (item: String) -> Unit) {
    for (i in 0 until length())
        action(getString(i))
}

/** Returns the part of [string] that follows its common prefix with this string **/
fun String?.difference(string: String?): String? =
    when (this) {
        // Equal inputs, including two nulls, give an empty string.
        string -> ""
        else -> {
            when {
                // When either side is null or empty, the other side is returned whole, so the
                // result can be the receiver itself.
                this.isNullOrEmpty() || string.isNullOrEmpty() -> if (this.isNullOrEmpty()) string else this
                else -> {
                    // Example: "abcd" and "abXY" match on two characters, so diffIndex ends at 2
                    // and the result is "XY".
                    var diffIndex = 0
                    while (diffIndex < length && diffIndex < string.length && this[diffIndex] == string[diffIndex])
                        diffIndex++
                    string.substring(diffIndex)
                }
            }
        }
    }

/**
 * Each entry goes through bundleOf, which picks the typed put for its value, and the result is
 * merged into a single Bundle.
 */
fun <T> Map<String, T>.toBundle() =
    Bundle().apply {
        forEach {
            putAll(bundleOf(it.toPair()))
        }
    }

/**
 * Reads every key back through Bundle.get, so the values come out untyped.
 */
fun Bundle.toMap(): Map<String, Any?> =
    hashMapOf<String, Any?>().apply {
        keySet().forEach {
            put(it, this@toMap.get(it))
        }
    }

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<*, *>.filterIsInstance(): Map<K, V> = toList().filter { it is Pair<*, *> }.toMap() as Map<K, V>

/**
 * The Base64 filter must be closed before the buffer is read, so that the final padded block is
 * flushed; Base64.DEFAULT also inserts line breaks.
 */
fun File.convertFileToBase64(): String =
    FileInputStream(this).use { inputStream ->
        ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.DEFAULT)
                .use { base64FilterStream ->
                    inputStream.copyTo(base64FilterStream)
                    base64FilterStream.close()
                    outputStream.toString()
                }
        }
    }

/**
 * The lookup uses only the file extension, so an unknown or missing extension gives null.
 */
fun File.getMimeType(): String? {
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension)
}

/**
 * Only status 200 returns the body; every other code, including other 2xx codes, yields null.
 */
fun <T : Any?> Response<T>.getSimpleResult(unit: ((T) -> Unit)? = null): T? =
    when (code()) {
        HttpURLConnection.HTTP_OK -> body()
        else -> null
    }

/**
 * Returns a new list with the element at index replaced; an out-of-range index leaves every
 * element unchanged.
 */
fun <E> Iterable<E>.updated(index: Int, elem: E): List<E> =
    mapIndexed { i, existing -> if (i == index) elem else existing }

/**
 * Maps true to 1 and false to 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
