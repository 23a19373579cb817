package dev.zenlanor.core.confirmation

/** Pure policy rules for the presence model. */
object ConfirmationPolicy {
    /** A session may be started with any presence factor. */
    fun allowsSessionWith(factor: PresenceFactor?): Boolean = factor != null
    /**
     * Unattended sessions require BOTH the unattended switch ON AND a device lock configured.
     */
    fun allowsUnattendedSession(unattendedSwitchEnabled: Boolean, deviceHasSecureLock: Boolean): Boolean =
        unattendedSwitchEnabled && deviceHasSecureLock

    /**
     * The unattended switch can only be enabled with a device lock configured and a presence factor
     * other than the device credential.
     */
    fun canEnableUnattendedSwitch(deviceHasSecureLock: Boolean, factor: PresenceFactor?): Boolean =
        deviceHasSecureLock && factor != null && factor != PresenceFactor.DeviceCredential
}
