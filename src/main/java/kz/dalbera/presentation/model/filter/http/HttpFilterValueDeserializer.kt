/*
 * Turns a JSON filter value that may come as a string or a number into an HttpFilterValue, setting
 * at most one of the two fields.
 */
package kz.dalbera.presentation.model.filter.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class HttpFilterValueDeserializer : JsonDeserializer<HttpFilterValue> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HttpFilterValue {
        var str: String?
        var int: Int?

        if (json.toString().contains("\"")) {
            str = json?.asString
            int = null
        } else {
            try {
                str = null
                int = json?.asInt
            } catch (e: Exception) {
                // A bare value that asInt rejects, such as true, is kept in its string form.
                str = json?.asString
                int = null
            }
        }

        return HttpFilterValue(
            strVal = str,
            intVal = int
        )
    }

}
