package dev.zenlanor.core.snapshot

/**
 * A ref the brain holds onto: a snapshot generation, an optional anchor view id, a path
 * relative to that anchor, and the signature of the node it points at.
 */
data class RefHandle(
    val generation: Long,
    /** Id of the ancestor the tree paths are anchored at, or null when anchored at the root. */
    val anchorViewId: String?,
    /** Child indices from the anchor (or from the root when not anchored) down to the node. */
    val pathFromAnchor: List<Int>,
    val signature: NodeSignature,
) {
    val anchored: Boolean get() = anchorViewId != null

    /** Opaque string form handed to the brain. Must round-trip through [decode]. */
    fun encode(): String = buildString {
        append(generation)
        append('|').append(anchorViewId.orEmpty().escape())
        append('|').append(pathFromAnchor.joinToString("."))
        append('|').append(signature.viewId.escape())
        append('|').append(signature.className.escape())
        append('|').append(signature.text.escape())
    }

    companion object {
        fun decode(ref: String): RefHandle? {
            val parts = ref.split('|')
            if (parts.size != 6) return null
            val generation = parts[0].toLongOrNull() ?: return null
            val anchor = parts[1].unescape().takeIf { it.isNotEmpty() }
            val path = if (parts[2].isEmpty()) emptyList()
            else parts[2].split('.').map { it.toIntOrNull() ?: return null }
            return RefHandle(
                generation = generation,
                anchorViewId = anchor,
                pathFromAnchor = path,
                signature = NodeSignature(
                    viewId = parts[3].unescape(),
                    className = parts[4].unescape(),
                    text = parts[5].unescape(),
                ),
            )
        }

        // Escaping keeps '|' inside tokens from corrupting the encoding.
        private fun String.escape(): String = replace("%", "%25").replace("|", "%7C")
        private fun String.unescape(): String = replace("%7C", "|").replace("%25", "%")
    }
}
