/*
 * Checks how RpcDedup replays outcomes keyed by request id and fingerprint. A fake clock drives
 * expiry, and a call counter shows whether the block ran.
 */
package dev.zenlanor.core.transport

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RpcDedupTest {
  private var now = 0L
  private var runs = 0
  /**
   * A 1 000 ms window and room for two entries keep expiry and eviction easy to reach.
   */
  private val dedup = RpcDedup(ttlMillis = 1_000, maxEntries = 2, clock = { now })

  private fun run(requestId: String, fingerprint: String = "f"): RpcDedup.Outcome =
    dedup.run(requestId, fingerprint) { runs += 1; RpcDedup.Outcome.Ok(byteArrayOf(runs.toByte())) }

  @Test
  fun `a repeated call is replayed, another fingerprint or a blank id runs again`() {
    val first = run("req_1")
    // The id is trimmed, and the replay is the same Outcome object.
    assertSame(first, run(" req_1 "))
    assertEquals(1, runs)
    run("req_1", fingerprint = "other")
    assertEquals(2, runs)
    // A blank id is never recorded, so both calls run.
    run(" ")
    run(" ")
    assertEquals(4, runs)
  }

  @Test
  fun `outcomes expire after the window and the oldest overflow is dropped`() {
    run("req_1")
    // At exactly 1 000 ms the entry counts as expired.
    now = 1_000
    run("req_1")
    assertEquals(2, runs)
    run("req_2")
    run("req_3")
    run("req_3")
    assertEquals(4, runs)
    // req_2 and req_3 filled both slots after req_1 was stored again, so req_1 was dropped and
    // runs a fifth time.
    run("req_1")
    assertEquals(5, runs)
  }

  @Test
  fun `a throwing call is not recorded, a failed outcome is`() {
    assertThrows(IllegalStateException::class.java) { dedup.run("req_1", "f") { throw IllegalStateException("boom") } }
    // The exception passed through and nothing was stored, so this call runs the block for the
    // first time.
    assertEquals(1, run("req_1").let { (it as RpcDedup.Outcome.Ok).payload[0].toInt() })
    val failed = dedup.run("req_2", "f") { RpcDedup.Outcome.Failed("denied", "no") }
    assertSame(failed, run("req_2"))
  }

  @Test
  fun `repeatable reads and call fingerprints`() {
    assertTrue(RpcDedup.isRepeatableRead("android.screen.snapshot"))
    assertFalse(RpcDedup.isRepeatableRead("android.input"))
    // FNV-1a of "a" is e40c292c; of nothing, the offset basis 811c9dc5.
    assertEquals("m#e40c292c:1", RpcDedup.callFingerprint("m", "a".toByteArray()))
    // A fingerprint joins the method, the payload hash in hex and the payload length, so the same
    // payload under another method differs.
    assertEquals("m#811c9dc5:0", RpcDedup.callFingerprint("m", byteArrayOf()))
    assertNotEquals(RpcDedup.callFingerprint("m", byteArrayOf(1)), RpcDedup.callFingerprint("n", byteArrayOf(1)))
  }
}
