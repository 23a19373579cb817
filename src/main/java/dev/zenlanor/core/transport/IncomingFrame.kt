package dev.zenlanor.core.transport

/**
 * A decoded inbound frame. The payload stays bytes: its meaning depends on the
 * [Rpc.method] that identifies it.
 */
sealed interface IncomingFrame {
    /**
     * The accepted end of the handshake. `generation` identifies the session
     * generation and `acceptedVersion` is the version the other side agreed to.
     */
    data class HandshakeAccepted(
        val androidSessionId: String,
        val generation: Long,
        val acceptedVersion: Int,
    ) : IncomingFrame

    /** A keepalive from the other side. */
    data object Heartbeat : IncomingFrame

    /**
     * A method call with its method-specific `payload` bytes.
     */
    data class Rpc(
        val requestId: String,
        val method: String,
        val payload: ByteArray,
        /** The caller's identity, or null when the peer sent none. */
        val caller: CallerMeta?,
    ) : IncomingFrame

    /**
     * Carries the challenge text and its version as received. Nothing in this type checks either
     * value.
     */
    data class Challenge(val challenge: String, val challengeVersion: Int) : IncomingFrame

    /**
     * The other side ended the session. `reason` is whatever text it sent with the close.
     */
    data class Closed(val reason: String) : IncomingFrame

    /** A frame that could not be interpreted, with a description of why. */
    data class Unsupported(val detail: String) : IncomingFrame
}
