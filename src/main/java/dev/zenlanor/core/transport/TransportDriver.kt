/*
 * Tracks a device node's connection phase and, for each event or tick, returns the next action for
 * the caller to perform. start moves to Connecting, onOpen to Handshaking, onChallenge checks the
 * lease, and onHandshakeAccepted enters Connected and arms the heartbeat deadline. While
 * Connected, onTick and onFrameSent move that deadline forward, and onClosed and onFailure move to
 * Waiting with a backoff delay. Once stop has run, start and reconnect scheduling both answer
 * Stop.
 */
package dev.zenlanor.core.transport

/**
 * Pure state machine for a device node's connection to the transport.
 *
 * It owns no sockets, timers, or crypto. The caller feeds it wall-clock ticks and frame
 * events and performs the returned [TransportAction]s.
 */
class TransportDriver(
  private val backoff: ReconnectBackoff = ReconnectBackoff(),
  private val heartbeatIntervalMillis: Long = DEFAULT_HEARTBEAT_MILLIS,
) {
  /**
   * Idle is only the initial value; no method sets it again.
   */
  enum class Phase { Idle, Connecting, Handshaking, Connected, Waiting, Stopped }

  var phase: Phase = Phase.Idle
    private set

  private var generation: Long = 0
  /**
   * Set only by onChallenge with a usable lease; a null lease makes scheduleReconnect ask for a
   * ticket refresh.
   */
  private var lease: TicketLease? = null
  private var nextHeartbeatAtMillis: Long = 0
  /**
   * Reconnect deadline from the backoff; start resets it to 0, so a later onTick outside Connected
   * reports Wait(now).
   */
  private var waitUntilMillis: Long = 0

  fun start(nowMillis: Long): TransportAction {
    if (phase == Phase.Stopped) return TransportAction.Stop("driver stopped")
    phase = Phase.Connecting
    waitUntilMillis = 0
    return TransportAction.Connect
  }

  fun onOpen(nowMillis: Long): TransportAction {
    // Out-of-order events leave the state unchanged and ask the caller to wait.
    if (phase != Phase.Connecting) return TransportAction.Wait(nowMillis)
    phase = Phase.Handshaking
    return TransportAction.Wait(nowMillis)
  }

  fun onChallenge(nowMillis: Long, currentLease: TicketLease?): TransportAction {
    if (phase != Phase.Handshaking) return TransportAction.Wait(nowMillis)
    // Clearing the stored lease also makes a later reconnect request a refresh.
    if (currentLease == null || !currentLease.hasAudience() || currentLease.isExpired(nowMillis)) {
      lease = null
      return TransportAction.RefreshTicket
    }
    lease = currentLease
    return TransportAction.SendHandshake(currentLease)
  }

  fun onHandshakeAccepted(nowMillis: Long, generation: Long): TransportAction {
    phase = Phase.Connected
    this.generation = generation
    // Resetting the backoff makes the next failure start again from its first delay.
    backoff.reset()
    nextHeartbeatAtMillis = nowMillis + heartbeatIntervalMillis
    return TransportAction.Wait(nextHeartbeatAtMillis)
  }

  fun onFrameSent(nowMillis: Long): TransportAction {
    if (phase != Phase.Connected) return TransportAction.Wait(nowMillis)
    // A sent frame counts as liveness, e.g. a send at 5_000 with the default interval moves the
    // heartbeat to 35_000.
    nextHeartbeatAtMillis = nowMillis + heartbeatIntervalMillis
    return TransportAction.Wait(nextHeartbeatAtMillis)
  }

  fun onTick(nowMillis: Long): TransportAction {
    // This never returns Connect; the caller calls start once the reported deadline has passed.
    if (phase != Phase.Connected) return TransportAction.Wait(waitUntilMillis.coerceAtLeast(nowMillis))
    // A due refresh wins over a due heartbeat, which goes out on a later tick.
    if (lease?.needsRefresh(nowMillis) == true) return TransportAction.RefreshTicket
    if (nowMillis >= nextHeartbeatAtMillis) {
      nextHeartbeatAtMillis = nowMillis + heartbeatIntervalMillis
      return TransportAction.SendHeartbeat
    }
    return TransportAction.Wait(nextHeartbeatAtMillis)
  }

  fun onClosed(nowMillis: Long, reason: String): TransportAction = scheduleReconnect(nowMillis, reason)

  fun onFailure(nowMillis: Long, reason: String): TransportAction = scheduleReconnect(nowMillis, reason)

  fun stop(reason: String): TransportAction {
    phase = Phase.Stopped
    lease = null
    return TransportAction.Stop(reason)
  }

  fun generation(): Long = generation

  /**
   * Each call advances the backoff, e.g. now 10_000 and a 2_000 delay give waitUntilMillis 12_000;
   * a RefreshTicket answer still leaves that deadline for onTick to report.
   */
  private fun scheduleReconnect(nowMillis: Long, reason: String): TransportAction {
    if (phase == Phase.Stopped) return TransportAction.Stop(reason)
    phase = Phase.Waiting
    waitUntilMillis = nowMillis + backoff.nextDelayMillis()
    return if (lease == null || lease?.needsRefresh(nowMillis) == true) {
      lease = null
      TransportAction.RefreshTicket
    } else {
      TransportAction.Wait(waitUntilMillis)
    }
  }

  companion object {
    const val DEFAULT_HEARTBEAT_MILLIS: Long = 30_000
  }
}
