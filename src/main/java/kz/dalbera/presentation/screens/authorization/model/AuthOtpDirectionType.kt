/*
 * Ties each one-time-code delivery channel to a vendor string and the country codes it serves.
 * fromCode looks up the channel for a code and throws for any code no entry lists.
 */
package kz.dalbera.presentation.screens.authorization.model

enum class AuthOtpDirectionType(
    val vendor: String,
    vararg val countryCodes: String,
) {
    SMS(
        vendor = "sms",
        "+7",
    ),
    WHATS_APP(
        vendor = "whats_app",
        "+996",
        "+38",
        "+61",
    ),
    TELEGRAM(
        vendor = "telegram",
        "+998",
    );

    companion object {
        fun fromCode(code: String): AuthOtpDirectionType {
            // Matching is by exact string, so "+996" gives WHATS_APP but "996" throws.
            return entries.firstOrNull { it.countryCodes.contains(code) }
                ?: throw IllegalArgumentException("Unknown country code")
        }
    }
}
