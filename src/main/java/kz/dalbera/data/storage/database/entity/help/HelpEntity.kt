/*
 * Holds one city's help contact details, with secondary constructors that fill in default values.
 */
package kz.dalbera.data.storage.database.entity.help

data class HelpEntity (
       var id: Int = 0,
       var city: String?,
       var cityFrom: String,
       var cityTo: String,
       var cityIn: String,
       var cityNumber: String?,
       var mobilePhones: List<String>?,
       var whatsApp: String?,
       var skype: String?,
       var email: String?,
       var viber: String?,
       var telegram: String?,
       var qualityControl: String?,
       var onlineDepartmentWhatsapp: String?,
       var isCallbackAvailable: Boolean = false) {

    /**
     * The no-argument constructor sets the strings to empty, mobilePhones to a one-element list
     * holding an empty string, and isCallbackAvailable to false.
     */
    constructor():this(0, "", "", "", "", "", listOf(""), "", "", "", "", "", "", "", false)
    /**
     * Keeps the given id and city, and gives every other field the same defaults as the
     * no-argument constructor.
     */
    constructor(id: Int, city: String?):this(id, city,  "", "", "", "", listOf(""), "", "", "", "", "", "", "", false)
}
