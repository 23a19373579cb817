package dev.zenlanor.core.crypto

/**
 * The canonical byte string a PoP signature covers: `challenge|jti|aud|generation`,
 * with `aud` comma-joined in the given order.
 */
fun popMessage(challenge: String, jti: String, audience: List<String>, generation: Long): ByteArray =
    "$challenge|$jti|${audience.joinToString(",")}|$generation".toByteArray(Charsets.UTF_8)
