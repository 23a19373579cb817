package dev.zenlanor.core.readiness

/** Whether a single [Requirement] is satisfied, and whether it blocks. */
data class RequirementStatus(
    val requirement: Requirement,
    val satisfied: Boolean,
    /**
     * Whether an unmet requirement prevents operation.
     *
     * A non-blocking requirement (see [Requirement.TransportEndpoint]) is still reported
     * as unmet.
     */
    val blocking: Boolean,
)
