package dev.zenlanor.core.transport

/** What the pure choreography asks the impure shell to do next. */
sealed interface TransportAction {
  /** Open the transport socket. */
  data object Connect : TransportAction

  /** Send the handshake presenting [lease]. */
  data class SendHandshake(val lease: TicketLease) : TransportAction

  /** Send a liveness ping. */
  data object SendHeartbeat : TransportAction

  /** Re-mint the ticket. */
  data object RefreshTicket : TransportAction

  /** Sleep until the wall-clock time [atMillis]. */
  data class Wait(val atMillis: Long) : TransportAction

  /** Stop the loop for [reason]. */
  data class Stop(val reason: String) : TransportAction
}
