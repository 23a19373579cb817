package dev.zenlanor.core.transport

/**
 * One opaque ticket plus its jti, absolute expiry, generation and audience.
 */
data class TicketLease(
  val ticket: String,
  val jti: String,
  val expiresAtMillis: Long,
  val generation: Long,
  val audience: List<String>,
) {
  override fun toString(): String = "TicketLease(ticket=<redacted>, jti=$jti, expiresAtMillis=$expiresAtMillis, generation=$generation, audience=$audience)"

  /** Expired as of [nowMillis] (wall clock), regardless of any refresh deadline. */
  fun isExpired(nowMillis: Long): Boolean = nowMillis >= expiresAtMillis

  /**
   * True once [nowMillis] is within [skewMillis] of expiry.
   */
  fun needsRefresh(nowMillis: Long, skewMillis: Long = REFRESH_SKEW_MILLIS): Boolean =
    nowMillis + skewMillis >= expiresAtMillis

  /** True when the ticket names at least one audience. */
  fun hasAudience(): Boolean = audience.isNotEmpty()

  companion object {
    /** Default refresh lead over expiry: 30 seconds. */
    const val REFRESH_SKEW_MILLIS: Long = 30_000L
  }
}
