/*
 * Social network icon paired with an optional link URL.
 */
package kz.dalbera.presentation.model

class SocNetModel(
    val icon: Int,
    val url: String?,
) {
    companion object {
        /**
         * True when no entry has a URL, and also for an empty list.
         */
        fun checkEmptyList(list: List<SocNetModel>) = list.all { it.url == null }
    }
}
