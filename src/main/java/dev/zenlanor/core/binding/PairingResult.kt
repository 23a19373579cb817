/*
 * Outcomes of pairing: paired with an identity, refused with a status, or failed.
 */
package dev.zenlanor.core.binding

sealed interface PairingResult {
    data class Paired(val identity: StoredIdentity) : PairingResult
    data class Refused(val status: String) : PairingResult
    data class Failed(
        val code: String,
        val message: String,
    ) : PairingResult
}
