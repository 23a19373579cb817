/*
 * Checks ReconnectBackoff's delay schedule, its cap, reset, and how jitter is bounded.
 */
package dev.zenlanor.core.transport

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ReconnectBackoffTest {
  @Test
  fun `delays grow to the cap and reset starts over`() {
    // An identity jitter exposes the raw schedule: 500 ms doubling each time until 16 000 × 2 = 32
    // 000 is capped to 30 000.
    val backoff = ReconnectBackoff(jitter = { it })
    assertEquals(listOf(500L, 1_000, 2_000, 4_000, 8_000, 16_000, 30_000, 30_000), List(8) { backoff.nextDelayMillis() })
    backoff.reset()
    assertEquals(500L, backoff.nextDelayMillis())
  }

  @Test
  fun `jitter stays within half to all of the delay and is clamped to 0 and the max`() {
    val spread = ReconnectBackoff(initialMillis = 1_000, maxMillis = 1_000, factor = 2.0)
    // With the initial and maximum delays both 1 000 ms, the default jitter keeps every delay
    // between 500 and 1 000.
    repeat(50) { assertTrue(spread.nextDelayMillis() in 500L..1_000L) }
    // A negative jitter result becomes 0, and 500 × 1 000 is clamped to 30 000.
    assertEquals(0L, ReconnectBackoff(jitter = { -5 }).nextDelayMillis())
    assertEquals(30_000L, ReconnectBackoff(jitter = { it * 1_000 }).nextDelayMillis())
    // A zero initial delay is rejected, and so is a factor of 1.0.
    assertThrows(IllegalArgumentException::class.java) { ReconnectBackoff(initialMillis = 0) }
    assertThrows(IllegalArgumentException::class.java) { ReconnectBackoff(factor = 1.0) }
  }
}
