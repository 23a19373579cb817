package dev.zenlanor.core.transport

/**
 * Bounds how much a screen snapshot may return.
 */
object SnapshotBudget {
    /**
     * The byte budget for a snapshot: an optional per-request [requested]
     * value, falling back to [defaultBytes], both capped at [hardMaxBytes].
     * Non-positive requests fall back to the default.
     */
    fun effectiveBudget(requested: Int?, defaultBytes: Int, hardMaxBytes: Int): Int {
        // A non-positive hard max becomes 1, and so does a non-positive default. For example,
        // requested 10000 with default 4096 and hard max 8192 gives 8192.
        val cap = hardMaxBytes.coerceAtLeast(1)
        var budget = defaultBytes.coerceIn(1, cap)
        if (requested != null && requested > 0) {
            budget = requested.coerceAtMost(cap)
        }
        return budget
    }

    /**
     * Keeps the largest prefix of [rows] whose per-row sizes (plus one byte of
     * separator each) fit in [maxBytes], preserving order. Reports whether
     * anything was dropped. A non-positive [maxBytes] leaves the rows untouched.
     */
    fun <T> trim(
        rows: List<T>,
        maxBytes: Int,
        sizeOf: (T) -> Int,
    ): Trimmed<T> {
        if (maxBytes <= 0) return Trimmed(rows, truncated = false)
        val kept = ArrayList<T>(rows.size)
        var used = 0
        for (row in rows) {
            val size = sizeOf(row)
            // With sizes 3, 4 and 5 and maxBytes 10, the rows use 4, then 9, then 15, so two rows
            // are kept. A later smaller row is never tried, because the result stays a prefix.
            if (used + size + 1 > maxBytes) {
                return Trimmed(kept, truncated = true)
            }
            kept.add(row)
            used += size + 1
        }
        return Trimmed(kept, truncated = kept.size < rows.size)
    }

    data class Trimmed<T>(val rows: List<T>, val truncated: Boolean)
}
