package dev.zenlanor.core.crypto

import java.math.BigInteger
import java.security.interfaces.ECPublicKey
import java.util.Base64

/**
 * A P-256 public key as a JWK. Members are emitted in lexicographic order (crv, kty, x, y),
 * the required order for RFC 7638 thumbprint input.
 */
data class PublicJwk(
    val kty: String = "EC",
    val crv: String = "P-256",
    /** base64url(x) without padding */
    val x: String,
    /** base64url(y) without padding */
    val y: String,
) {
    /** RFC 7638 required members, lexicographic. */
    fun members(): Map<String, String> = sortedMapOf("crv" to crv, "kty" to kty, "x" to x, "y" to y)

    /** Canonical JSON with RFC 7638 members, lexicographic order, no whitespace. */
    fun toJson(): String = members().entries.joinToString(",", "{", "}") { """"${it.key}":"${it.value}"""" }

    companion object {
        /**
         * Base64url without padding, so 32 bytes encode to 43 characters.
         */
        private val b64Url = Base64.getUrlEncoder().withoutPadding()
        /** Build from a P-256 public key (EC point, each coordinate left-padded to 32 bytes). */
        fun fromPublicKey(publicKey: ECPublicKey): PublicJwk {
            val x = publicKey.w.affineX.toFixedLength(32)
            val y = publicKey.w.affineY.toFixedLength(32)
            return PublicJwk(x = b64Url.encodeToString(x), y = b64Url.encodeToString(y))
        }
    }
}

/** Fixed-width big-endian encoding of a BigInteger, dropping the sign byte and zero-padding. */
private fun BigInteger.toFixedLength(size: Int): ByteArray {
    // toByteArray adds a sign byte when the top bit is set, e.g. 33 bytes for a 32-byte
    // coordinate, so strip it.
    val raw = toByteArray().let { if (it.size > 1 && it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
    require(raw.size <= size) { "coordinate wider than $size bytes" }
    // Left-pad with zeros: a 31-byte value gets one leading zero, so both coordinates stay 32
    // bytes.
    return ByteArray(size - raw.size) + raw
}
