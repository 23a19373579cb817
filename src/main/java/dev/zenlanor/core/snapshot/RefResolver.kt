package dev.zenlanor.core.snapshot

object RefResolver {

    /**
     * Resolve [handle] to an absolute tree path of the current screen.
     *
     * @param anchorPath path of the anchor node in the current tree, or null when absent.
     * @param nodeAt returns a node's signature at an absolute path, or null.
     * @param searchInSubtree if non-null, searches the anchor's subtree and returns the full
     *   path of a matching node, or null.
     */
    fun resolve(
        handle: RefHandle,
        currentGeneration: Long,
        anchorPath: (String) -> List<Int>?,
        nodeAt: (List<Int>) -> NodeSignature?,
        searchInSubtree: ((anchorPath: List<Int>) -> List<Int>?)? = null,
    ): Resolved {
        if (handle.generation != currentGeneration) return Resolved.Stale(StaleReason.Generation)

        val anchorPathAbsolute: List<Int> = if (handle.anchorViewId == null) {
            emptyList()
        } else {
            anchorPath(handle.anchorViewId) ?: return Resolved.Stale(StaleReason.NodeMissing)
        }
        val direct = anchorPathAbsolute + handle.pathFromAnchor

        val node = nodeAt(direct)
        if (node != null && matches(handle, node)) return Resolved.Found(direct)

        // The direct path no longer matches; an anchored node with a view id may be found
        // elsewhere under its anchor.
        if (handle.anchored && handle.signature.viewId.isNotEmpty() && direct.isNotEmpty()) {
            val reattached = searchInSubtree?.invoke(anchorPathAbsolute)
            if (reattached != null) return Resolved.Found(reattached)
        }

        // Classify the failure.
        val atPath = nodeAt(direct)
        return Resolved.Stale(
            when {
                atPath == null -> StaleReason.Moved
                atPath.viewId != handle.signature.viewId && handle.signature.viewId.isNotEmpty() -> StaleReason.Moved
                atPath.className != handle.signature.className && handle.signature.className.isNotEmpty() -> StaleReason.Moved
                else -> StaleReason.TextChanged
            },
        )
    }

    /**
     * A node matches when its class name agrees (if one was recorded) and its view id agrees,
     * or its text when no view id was recorded.
     */
    private fun matches(handle: RefHandle, node: NodeSignature): Boolean {
        if (handle.signature.className.isNotEmpty() && node.className != handle.signature.className) return false
        if (handle.signature.viewId.isNotEmpty()) return node.viewId == handle.signature.viewId
        return node.text == handle.signature.text
    }
}
