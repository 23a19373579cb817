package dev.zenlanor.core.crypto

import java.security.MessageDigest

/**
 * JWK thumbprint per RFC 7638: SHA-256 over the canonical JSON of the
 * given members in lexicographic order, as lowercase hex.
 */
fun thumbprintOf(members: Map<String, String>): String {
    // Sorting makes the digest independent of the map's iteration order.
    val canonicalJson = members.toSortedMap().entries
        .joinToString(",", "{", "}") { """"${it.key}":"${it.value}"""" }
    val digest = MessageDigest.getInstance("SHA-256").digest(canonicalJson.toByteArray(Charsets.UTF_8))
    // Lowercase hex, so 32 digest bytes give 64 characters.
    return digest.joinToString("") { "%02x".format(it) }
}

/** RFC 7638 thumbprint of a [PublicJwk]. */
fun jwkThumbprint(jwk: PublicJwk): String = thumbprintOf(jwk.members())
