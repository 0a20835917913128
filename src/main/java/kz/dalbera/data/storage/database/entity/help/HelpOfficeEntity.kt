/*
 * Holds one office's address, open flag and coordinates, linked to a city by cityId.
 */
package kz.dalbera.data.storage.database.entity.help

data class HelpOfficeEntity(

        var idOffice: Int = 0,
        var cityId: Int = 0,
        var address: String?,
        var isOpen: Boolean?,
        var latitude: Double?,
        var longitude: Double?
) {

    /**
     * The no-argument constructor gives zero ids, an empty address, isOpen false and 0.0
     * coordinates.
     */
    constructor() : this(0, 0, "", false, 0.0, 0.0)

}
