/*
 * Maps three observed device flags to a ReadinessReport. Each flag becomes a RequirementStatus,
 * and a fixed priority picks one next step: pairing first, then accessibility, then the endpoint.
 */
package dev.zenlanor.core.readiness

/**
 * Computes [ReadinessReport] from observed device state.
 *
 * Pairing and accessibility block operation; [Requirement.TransportEndpoint] is reported
 * but does not block.
 */
object DeviceReadiness {

    fun evaluate(
        paired: Boolean,
        accessibilityEnabled: Boolean,
        transportEndpointAdvertised: Boolean,
    ): ReadinessReport {
        val requirements = listOf(
            RequirementStatus(Requirement.Pairing, paired, blocking = true),
            RequirementStatus(Requirement.Accessibility, accessibilityEnabled, blocking = true),
            RequirementStatus(
                Requirement.TransportEndpoint,
                transportEndpointAdvertised,
                blocking = false,
            ),
        )
        val nextStep = when {
            !paired -> NextStep.Pair
            !accessibilityEnabled -> NextStep.EnableAccessibility
            // A missing endpoint still gives StartChannel although it does not block, so a report
            // can be unblocked yet not ReadyToOperate.
            !transportEndpointAdvertised -> NextStep.StartChannel
            else -> NextStep.ReadyToOperate
        }
        return ReadinessReport(nextStep, requirements)
    }
}
