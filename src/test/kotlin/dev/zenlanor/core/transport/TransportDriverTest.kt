/*
 * Walks TransportDriver through its phases with plain millisecond timestamps. Each event method
 * returns the next TransportAction: connect, send a handshake or a heartbeat, refresh the ticket,
 * wait until a given time, or stop. The tests expect a heartbeat 30 seconds after the last frame
 * went out. They expect a ticket refresh once the lease is missing, expired, without an audience,
 * or within 20 seconds of expiry. They expect backoff waits after a close or a failure, and a Stop
 * after which every event returns Stop.
 */
package dev.zenlanor.core.transport

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TransportDriverTest {
  private val lease = TicketLease("a.b.c", "jti-1", expiresAtMillis = 600_000, generation = 2, audience = listOf("entry-1"))
  /**
   * The jitter returns its input, so the backoff delays are exact: 500 ms after the first close,
   * then 1000 ms.
   */
  private val driver = TransportDriver(ReconnectBackoff(jitter = { it }), heartbeatIntervalMillis = 30_000)

  /**
   * Goes through start, open and challenge only. The handshake is never accepted here, so the
   * backoff state from earlier closes carries over.
   */
  private fun connect(now: Long = 0, current: TicketLease? = lease): TransportAction {
    driver.start(now)
    driver.onOpen(now)
    return driver.onChallenge(now, current)
  }

  @Test
  fun `connect, handshake and heartbeats`() {
    assertEquals(TransportAction.Connect, driver.start(0))
    assertEquals(TransportAction.Wait(0), driver.onOpen(0))
    assertEquals(TransportAction.SendHandshake(lease), driver.onChallenge(0, lease))
    // The handshake was accepted at 1000, so the first heartbeat is due at 1000 + 30000.
    assertEquals(TransportAction.Wait(31_000), driver.onHandshakeAccepted(1_000, generation = 9))
    assertEquals(TransportDriver.Phase.Connected, driver.phase)
    assertEquals(9L, driver.generation())
    assertEquals(TransportAction.Wait(31_000), driver.onTick(20_000))
    // A frame sent at 25000 pushes the heartbeat to 55000.
    assertEquals(TransportAction.Wait(55_000), driver.onFrameSent(25_000))
    assertEquals(TransportAction.SendHeartbeat, driver.onTick(95_000))
    // The heartbeat sent at 95000 counts as the last frame, so the next one is due at 125000, not
    // at 95001 + 30000.
    assertEquals(TransportAction.Wait(125_000), driver.onTick(95_001))
  }

  @Test
  fun `a missing, expired or audience-less lease asks for a refresh`() {
    assertEquals(TransportAction.RefreshTicket, connect(current = null))
    // A lease is already expired when now equals expiresAtMillis (600000).
    assertEquals(TransportAction.RefreshTicket, connect(now = 600_000))
    assertEquals(TransportAction.RefreshTicket, connect(current = lease.copy(audience = emptyList())))
  }

  @Test
  fun `a due refresh wins over a due heartbeat`() {
    connect()
    driver.onHandshakeAccepted(0, 2)
    // At 580000 the lease has 20 s left, and a heartbeat has also been due since 30000. The
    // refresh is returned.
    assertEquals(TransportAction.RefreshTicket, driver.onTick(580_000))
  }

  @Test
  fun `a close waits out the backoff, or refreshes a lease near expiry`() {
    connect()
    driver.onHandshakeAccepted(0, 2)
    // The first close waits 500 ms after 10000.
    assertEquals(TransportAction.Wait(10_500), driver.onClosed(10_000, "gone"))
    assertEquals(TransportDriver.Phase.Waiting, driver.phase)
    // A tick during the wait repeats the same deadline.
    assertEquals(TransportAction.Wait(10_500), driver.onTick(10_100))
    connect(now = 10_500)
    // The second drop, without an accepted handshake in between, doubles the wait to 1000 ms.
    assertEquals(TransportAction.Wait(12_000), driver.onFailure(11_000, "reset"))
    connect(now = 12_000)
    // At 590000 the lease has only 10 s left, so a failure asks for a new ticket instead of a
    // backoff.
    assertEquals(TransportAction.RefreshTicket, driver.onFailure(590_000, "reset"))
  }

  @Test
  fun `a printed lease shows its jti but not its ticket`() {
    assertEquals(
      "TicketLease(ticket=<redacted>, jti=jti-1, expiresAtMillis=600000, generation=2, audience=[entry-1])",
      lease.toString(),
    )
  }

  @Test
  fun `stop is terminal`() {
    connect()
    assertEquals(TransportAction.Stop("user"), driver.stop("user"))
    // After stop, start reports a fixed reason, while onClosed echoes the reason it was given.
    assertEquals(TransportAction.Stop("driver stopped"), driver.start(1))
    assertEquals(TransportAction.Stop("gone"), driver.onClosed(1, "gone"))
    assertEquals(TransportDriver.Phase.Stopped, driver.phase)
  }
}
