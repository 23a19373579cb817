/*
 * Carries a status string plus three values that may each be null.
 */
package dev.zenlanor.core.binding

data class PollBinding(
    val status: String,
    val organizationId: String?,
    val dataPlaneEndpoint: String?,
    val pollIntervalSeconds: Long?,
)
