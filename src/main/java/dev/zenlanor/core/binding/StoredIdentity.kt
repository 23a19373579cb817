/*
 * Groups one agent's identity fields, including two list-valued fields and a numeric credential
 * version; none of them may be null.
 */
package dev.zenlanor.core.binding

data class StoredIdentity(
    val agentId: String,
    val organizationId: String,
    val hubUrl: String,
    val credentialPrefix: String,
    val publicKeyThumbprint: String,
    val entryAgentIds: List<String>,
    val androidWssEndpoints: List<String>,
    val androidAssetId: String,
    val credentialVersion: Long,
)
