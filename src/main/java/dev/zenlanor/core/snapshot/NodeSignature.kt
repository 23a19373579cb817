package dev.zenlanor.core.snapshot

/** Identity fields captured to detect whether a node moved or was replaced. */
data class NodeSignature(
    val viewId: String,
    val className: String,
    val text: String,
)
