/*
 * Checks that DeviceReadiness walks pairing, accessibility and transport endpoint in that order,
 * naming the first unmet requirement and the step that fixes it.
 */
package dev.zenlanor.core.readiness

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DeviceReadinessTest {
  @Test
  fun `the next step follows the first unmet requirement`() {
    val unpaired = DeviceReadiness.evaluate(paired = false, accessibilityEnabled = true, transportEndpointAdvertised = true)
    assertEquals(NextStep.Pair, unpaired.nextStep)
    assertEquals(Requirement.Pairing, unpaired.firstUnmet)
    assertTrue(unpaired.blocked)

    // With accessibility and the endpoint both missing, the earlier requirement decides the step.
    val noAccessibility = DeviceReadiness.evaluate(paired = true, accessibilityEnabled = false, transportEndpointAdvertised = false)
    assertEquals(NextStep.EnableAccessibility, noAccessibility.nextStep)
    assertTrue(noAccessibility.blocked)

    val noEndpoint = DeviceReadiness.evaluate(paired = true, accessibilityEnabled = true, transportEndpointAdvertised = false)
    assertEquals(NextStep.StartChannel, noEndpoint.nextStep)
    assertEquals(Requirement.TransportEndpoint, noEndpoint.firstUnmet)
    // A missing endpoint still gives a next step, but it does not block.
    assertFalse(noEndpoint.blocked)

    val ready = DeviceReadiness.evaluate(paired = true, accessibilityEnabled = true, transportEndpointAdvertised = true)
    assertEquals(NextStep.ReadyToOperate, ready.nextStep)
    assertNull(ready.firstUnmet)
    // All three requirements are listed even when every one is met.
    assertEquals(3, ready.requirements.size)
  }
}
