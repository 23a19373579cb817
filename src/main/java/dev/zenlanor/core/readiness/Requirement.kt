package dev.zenlanor.core.readiness

/**
 * A single precondition on the readiness path: [Pairing], [Accessibility], [TransportEndpoint].
 */
enum class Requirement {
    /** A trusted brain has paired with this device. */
    Pairing,

    /** The accessibility service is enabled by the user. */
    Accessibility,

    /** A transport endpoint has been opened and advertised. */
    TransportEndpoint,
}
