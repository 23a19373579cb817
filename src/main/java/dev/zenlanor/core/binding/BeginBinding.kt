/*
 * Holds the hub's reply to a begin request, and resume takes it to continue polling.
 */
package dev.zenlanor.core.binding

data class BeginBinding(
    val bindingId: String, val userCode: String, val verificationUri: String,
    val deviceCode: String, val expiresAt: String, val pollIntervalSeconds: Long,
)
