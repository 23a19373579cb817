/*
 * Generates a new random credential string; callers may pass their own SecureRandom source.
 */
package dev.zenlanor.core.binding

import java.security.SecureRandom
import java.util.Base64

fun newRecoveryCredential(random: SecureRandom = SecureRandom()): String {
    val bytes = ByteArray(32)
    random.nextBytes(bytes)
    // 32 random bytes encode to 43 URL-safe Base64 characters, with no trailing padding.
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
