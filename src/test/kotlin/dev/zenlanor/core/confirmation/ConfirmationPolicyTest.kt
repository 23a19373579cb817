/*
 * Tabulates ConfirmationPolicy's rules. A session needs some presence factor, and an unattended
 * session needs both the switch and a secure lock. The switch can only be turned on with a secure
 * lock and, of the factors tried, Biometric.
 */
package dev.zenlanor.core.confirmation

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConfirmationPolicyTest {
  @Test
  fun `presence rules`() {
    assertTrue(ConfirmationPolicy.allowsSessionWith(PresenceFactor.VolumeKeys))
    assertFalse(ConfirmationPolicy.allowsSessionWith(null))

    assertTrue(ConfirmationPolicy.allowsUnattendedSession(unattendedSwitchEnabled = true, deviceHasSecureLock = true))
    assertFalse(ConfirmationPolicy.allowsUnattendedSession(unattendedSwitchEnabled = true, deviceHasSecureLock = false))
    assertFalse(ConfirmationPolicy.allowsUnattendedSession(unattendedSwitchEnabled = false, deviceHasSecureLock = true))

    assertTrue(ConfirmationPolicy.canEnableUnattendedSwitch(deviceHasSecureLock = true, PresenceFactor.Biometric))
    // A device credential alone does not allow turning the unattended switch on.
    assertFalse(ConfirmationPolicy.canEnableUnattendedSwitch(deviceHasSecureLock = true, PresenceFactor.DeviceCredential))
    assertFalse(ConfirmationPolicy.canEnableUnattendedSwitch(deviceHasSecureLock = true, null))
    assertFalse(ConfirmationPolicy.canEnableUnattendedSwitch(deviceHasSecureLock = false, PresenceFactor.Biometric))
  }
}
