/*
 * Builds image addresses from a main domain and a hotel image path that initialize stores.
 * initialize must run before any getter, because a null field in a string template is written as
 * the text "null". Most getters append a fixed folder to the domain, which is expected to end with
 * '/'.
 */
package kz.dalbera.common.util

import kz.dalbera.network.serverUrl

class ImageUrlProviderTool {

    // main domain url with / in the end inside the variable
    private var _mainDomain: String? = null

    // image path with '/' prefix
    private var _hotelImagePath: String? = null

    fun initialize(
        mainDomain: String,
        hotelImagePath: String,
    ) {
        _mainDomain = mainDomain
        _hotelImagePath = hotelImagePath
    }

    fun getFlagUrl64(code: String) = "${_mainDomain}img/flag/${code}_64.png"

    fun getFlagUrl48(code: String) = "${_mainDomain}img/flag/${code}.png"

    fun getFlagUrl78(code: String?) = "${_mainDomain}img/flag2/${code}.png"

    fun getHotTourPreview(code: String) = "${_mainDomain}${code}"

    /**
     * This getter ignores the stored domain and passes a fixed base through serverUrl. It always
     * ends with a single ".png", for example "a.png" becomes "a" plus ".png".
     */
    fun getManagerPhoto(path: String) = serverUrl("https://static.hotels-app.example/fls/avatar/${path}").removeSuffix(".png") + ".png"

    /**
     * Codes are accepted with or without ".png", so both "abc" and "abc.png" end in
     * "120x68/abc.png". The medium and large variants below work the same way.
     */
    fun getOperatorLogoSmall(code: String) = "${_mainDomain}img/logo/operators/120x68/${code.removeSuffix(".png")}.png"

    fun getOperatorLogoMedium(code: String) = "${_mainDomain}img/logo/operators/180x102/${code.removeSuffix(".png")}.png"

    fun getOperatorLogoLarge(code: String) = "${_mainDomain}img/logo/operators/240x136/${code.removeSuffix(".png")}.png"

    /**
     * The domain's trailing '/' is removed because the hotel path starts with '/'. For example,
     * "host/", "/hp" and "a.jpg" give "host/hp/a.jpg".
     */
    fun getHotelPhotoBig(path: String) = "${_mainDomain?.removeSuffix("/")}${_hotelImagePath}/${path}"

    fun getHotelPhotoMedium(path: String) = "${_mainDomain}img/h/sm/$path"

    fun getHotelPhotoSmall(path: String) = "${_mainDomain}img/h/sm4x3/$path"

    fun getAirlinesLogo(path: String) = "${_mainDomain}img/airlines/$path.png"

    fun getAirlinesRoundLogo(path: String) = "${_mainDomain}img/airlines/round/$path.png"

}
