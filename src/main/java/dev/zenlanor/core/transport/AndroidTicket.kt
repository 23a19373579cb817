package dev.zenlanor.core.transport

/** A transport ticket as the hub issued it, with its scope, audience and generation. */
data class AndroidTicket(
  val ticket: String,
  val scope: String,
  val audienceAgentIds: List<String>,
  val generation: Long,
  val issuedAt: String,
  val expiresAt: String,
)
