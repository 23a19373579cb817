package dev.zenlanor.core.snapshot

/**
 * Why a ref could not be resolved. Returned to the brain rather than acted on heuristically.
 */
enum class StaleReason {
    /** The ref belongs to an older snapshot generation. */
    Generation,
    /** The node is gone or is somewhere else in the current tree. */
    Moved,
    /** The anchor the ref was anchored at is no longer present. */
    NodeMissing,
    /** The node is still there but its text no longer matches. */
    TextChanged,
}
