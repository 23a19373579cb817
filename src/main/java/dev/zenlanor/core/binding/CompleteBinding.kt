/*
 * Holds the fields the hub returns when a binding completes successfully.
 */
package dev.zenlanor.core.binding

data class CompleteBinding(
    val agentId: String,
    val organizationId: String,
    val name: String,
    val credentialVersion: Long,
    val credentialPrefix: String,
    val publicKeyThumbprint: String,
    val entryAgentIds: List<String>,
    val androidWssEndpoints: List<String>,
    val androidAssetId: String,
)
