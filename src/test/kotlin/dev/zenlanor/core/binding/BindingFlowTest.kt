/*
 * Checks that BindingFlow moves through its phases only for the epoch that start last returned,
 * and checks the shape of a new recovery credential.
 */
package dev.zenlanor.core.binding

import java.util.Base64
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BindingFlowTest {
  @Test
  fun `phases advance in order and end idle`() {
    val flow = BindingFlow()
    val epoch = flow.start()
    assertEquals(BindingPhase.PendingUser, flow.phase)
    // Completion cannot begin before approval is seen, and a second approval for the same epoch is
    // refused.
    assertFalse(flow.beginCompletion(epoch))
    assertTrue(flow.approvalObserved(epoch))
    assertFalse(flow.approvalObserved(epoch))
    assertTrue(flow.beginCompletion(epoch))
    assertTrue(flow.completed(epoch))
    assertEquals(BindingPhase.Idle, flow.phase)
    assertFalse(flow.completed(epoch))
  }

  @Test
  fun `a newer start or a reset refuses the older epoch`() {
    val flow = BindingFlow()
    val first = flow.start()
    val second = flow.start()
    assertFalse(flow.isCurrent(first))
    assertFalse(flow.approvalObserved(first))
    assertTrue(flow.approvalObserved(second))
    flow.reset()
    assertEquals(BindingPhase.Idle, flow.phase)
    // reset returns to Idle and leaves even the newest epoch unable to complete.
    assertFalse(flow.beginCompletion(second))
  }

  @Test
  fun `a recovery credential is 32 random bytes in unpadded base64url`() {
    val credential = newRecoveryCredential()
    // 32 bytes in base64 need 43 characters without padding (32 × 4 / 3, rounded up); with padding
    // it would be 44.
    assertEquals(43, credential.length)
    assertEquals(32, Base64.getUrlDecoder().decode(credential).size)
    assertNotEquals(credential, newRecoveryCredential())
  }
}
