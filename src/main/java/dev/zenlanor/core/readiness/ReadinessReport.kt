package dev.zenlanor.core.readiness

data class ReadinessReport(
    val nextStep: NextStep,
    /** Every requirement, satisfied or not. */
    val requirements: List<RequirementStatus>,
) {
    /** True when any blocking requirement is unmet. */
    val blocked: Boolean
        get() = requirements.any { it.blocking && !it.satisfied }

    /** First unmet requirement in declaration order, or null if everything is satisfied. */
    val firstUnmet: Requirement?
        get() = requirements.firstOrNull { !it.satisfied }?.requirement
}
