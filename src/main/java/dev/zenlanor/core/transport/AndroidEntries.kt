package dev.zenlanor.core.transport

/** The entry agents a device may serve and the WebSocket endpoints it may connect to. */
data class AndroidEntries(
  val entryAgentIds: List<String>,
  val androidWssEndpoints: List<String>,
)
