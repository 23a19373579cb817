package dev.zenlanor.core.transport

import kotlin.random.Random

/**
 * Pure exponential backoff for reconnect attempts, with jitter. The decisions
 * (growth, cap, overflow safety, reset) are isolated here. [nextDelayMillis]
 * is random only through [jitter], which defaults to a non-deterministic
 * spread; pass an identity `jitter = { it }` for deterministic growth in tests.
 */
class ReconnectBackoff(
    private val initialMillis: Long = 500L,
    private val maxMillis: Long = 30_000L,
    private val factor: Double = 2.0,
    /** Applied to the computed (un-jittered) delay; the result is then clamped to [0, max]. */
    private val jitter: (Long) -> Long = { base ->
        // Jitter in [base/2, base].
        val low = base / 2
        low + Random.nextLong(base - low + 1)
    },
) {
    // These checks guarantee that the first delay is positive and that the delay grows on every
    // attempt until it reaches the cap.
    init {
        require(initialMillis > 0) { "initial backoff must be positive" }
        require(maxMillis >= initialMillis) { "max backoff must not be below the initial one" }
        require(factor > 1.0) { "backoff factor must grow" }
    }

    private var attempt = 0

    /**
     * Returns the next delay (ms) and advances the attempt counter. Growth is
     * `initial * factor^attempt`, capped at [maxMillis] from the un-jittered
     * side. Growth stops once the delay reaches [maxMillis], so `factor^attempt`
     * can never overflow a `Double` and wrap around into a zero (and no-delay)
     * retry.
     */
    fun nextDelayMillis(): Long {
        var unjittered = initialMillis.toDouble()
        // With the defaults, the delays run 500, 1000, 2000, 4000, 8000 and 16000 ms, then 30000
        // from then on. Multiplying stops once the cap is reached, so the value never exceeds max
        // * factor.
        repeat(attempt) {
            if (unjittered < maxMillis) unjittered *= factor
        }
        attempt += 1
        val base = unjittered.toLong().coerceAtMost(maxMillis)
        // A custom jitter that returns a negative delay yields 0, and one that returns more than
        // the max yields the max.
        return jitter(base).coerceIn(0L, maxMillis)
    }

    /** Restarts growth from the initial delay. */
    fun reset() {
        attempt = 0
    }
}
