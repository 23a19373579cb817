/*
 * The result of resolving a ref: either the absolute tree path that was found, or why the ref is
 * stale.
 */
package dev.zenlanor.core.snapshot

sealed interface Resolved {
    data class Found(val path: List<Int>) : Resolved
    data class Stale(val reason: StaleReason) : Resolved
}
