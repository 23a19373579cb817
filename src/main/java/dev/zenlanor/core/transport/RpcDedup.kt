package dev.zenlanor.core.transport

/**
 * Suppresses duplicate execution of a request that arrives more than once.
 *
 * Key is the request id + a content fingerprint. The request id is the
 * correlation id (its presence is the duplicate signal); the fingerprint folds
 * in the call so an id collision with a *different* request is not served the
 * recorded result. Outcomes are remembered for a short window.
 */
class RpcDedup(
    private val ttlMillis: Long = DEFAULT_TTL_MILLIS,
    private val maxEntries: Int = DEFAULT_MAX_ENTRIES,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    /** The outcome of one execution, suitable for response or replay. */
    sealed interface Outcome {
        class Ok(val payload: ByteArray) : Outcome
        class Failed(val code: String, val message: String) : Outcome
    }

    private data class Recorded(val outcome: Outcome, val expiresAtMillis: Long)

    // Newest-appended; eviction drops expired entries first, then oldest overflow.
    private val recorded = LinkedHashMap<String, Recorded>()

    /**
     * Runs [execute] at most once per ([requestId], [fingerprint]) within the
     * window. A duplicate returns the recorded [Outcome] without re-executing.
     * A blank [requestId] (no correlation id) disables deduplication for that call.
     */
    fun run(requestId: String, fingerprint: String, execute: () -> Outcome): Outcome {
        // Surrounding whitespace is ignored, so " x" and "x" are treated as the same request.
        val id = requestId.trim()
        if (id.isEmpty()) return execute()

        // The NUL separator keeps id "a" with fingerprint "bc" apart from id "ab" with "c", as
        // long as ids contain no NUL.
        val key = "$id\u0000$fingerprint"
        val now = clock()
        // Pruning runs before the insert below, so the map can briefly hold maxEntries + 1
        // entries.
        prune(now)

        // A hit returns the stored outcome without extending its expiry. The window counts from
        // the first execution.
        recorded[key]?.let { return it.outcome }

        // If execute throws, nothing is recorded and a retry runs again. A Failed outcome is
        // recorded and replayed like Ok.
        val outcome = execute()
        recorded[key] = Recorded(outcome, now + ttlMillis)
        return outcome
    }

    /** Drops every remembered outcome. */
    fun reset() {
        recorded.clear()
    }

    private fun prune(nowMillis: Long) {
        val iterator = recorded.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value.expiresAtMillis <= nowMillis) {
                iterator.remove()
            }
        }
        // All entries share one TTL, so insertion order matches expiry order, and dropping from
        // the front removes the soonest to expire.
        val excess = recorded.size - maxEntries
        if (excess > 0) {
            val oldest = recorded.keys.iterator()
            var dropped = 0
            while (dropped < excess && oldest.hasNext()) {
                oldest.next()
                oldest.remove()
                dropped += 1
            }
        }
    }

    companion object {
        const val DEFAULT_TTL_MILLIS = 15L * 60L * 1000L
        const val DEFAULT_MAX_ENTRIES = 512

        /** Read methods that may be re-executed on a duplicate. */
        private val READ_METHODS = setOf(
            "android.screen.snapshot",
            "android.screen.state",
            "android.screen.screenshot",
            "android.wait_for",
        )

        fun isRepeatableRead(method: String): Boolean = method in READ_METHODS

        /**
         * Content fingerprint for a call: method plus an FNV-1a hash of the
         * request bytes and their length. No time or random inputs, so
         * identical requests get identical fingerprints.
         */
        fun callFingerprint(method: String, payload: ByteArray): String {
            var hash = -0x7ee3623b // 2166136261 as a signed 32-bit Int
            for (byte in payload) {
                hash = hash xor byte.toInt()
                hash *= 0x01000193 // FNV prime
            }
            val hex = hash.toUInt().toString(16)
            return "$method#$hex:${payload.size}"
        }
    }
}
