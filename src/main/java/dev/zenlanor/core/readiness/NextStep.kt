package dev.zenlanor.core.readiness

/**
 * The single action the user should take next, or [ReadyToOperate] when no setup remains.
 */
enum class NextStep {
    Pair,
    EnableAccessibility,
    StartChannel,
    ReadyToOperate,
}
