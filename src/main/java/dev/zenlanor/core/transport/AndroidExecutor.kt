package dev.zenlanor.core.transport

/** Runs the device's tools. The application hands one in to [TransportSession]. */
interface AndroidExecutor {
  /** Runs [method] on [payload] and returns the result bytes; a structured failure is a [ToolFailure]. */
  @Throws(ToolFailure::class)
  fun execute(method: String, payload: ByteArray): ByteArray
}
