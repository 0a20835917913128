/*
 * Builds an HS256 JWT. Gson serializes the header and payload, and each is base64url-encoded. The
 * two are joined with a dot, and that text is signed with HMAC-SHA256 keyed by the UTF-8 bytes of
 * secretKey.
 */
package kz.dalbera.utils.jivo

import android.util.Base64
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class JWTTokenGenerator(private val gson: Gson) {

    companion object {
        private const val HMAC_ALGORITHM = "HmacSHA256"
    }

    fun generateToken(deviceKey: String, secretKey: String): String {
        val privateKey = secretKey.toByteArray(StandardCharsets.UTF_8)

        val secretKeySpec = SecretKeySpec(privateKey, HMAC_ALGORITHM)

        // Kotlin's toByteArray() without an argument encodes as UTF-8, the same as the explicit
        // charset used for the signed input.
        val header = gson.toJson(Header()).toByteArray().run(::toBase64Url)
        val payload = gson.toJson(Payload(deviceKey)).toByteArray().run(::toBase64Url)

        // The signature covers exactly the encoded "header.payload" text; changing either
        // segment's encoding or order changes the signature.
        return header + "." + payload + "." + (header + "." + payload)
            .toByteArray(StandardCharsets.UTF_8)
            .run { signData(this, secretKeySpec) }
    }

    private fun signData(data: ByteArray, privateKey: SecretKeySpec): String {
        // A fresh Mac is created on each call, so no Mac state is shared between tokens.
        val hmac = Mac.getInstance(HMAC_ALGORITHM).apply {
            init(privateKey)
        }

        return hmac.doFinal(data).run(::toBase64Url)
    }

    /**
     * Uses the URL-safe alphabet without '=' padding or line breaks, the form JWT segments use.
     */
    private fun toBase64Url(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
