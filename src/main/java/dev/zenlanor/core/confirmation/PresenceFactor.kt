package dev.zenlanor.core.confirmation

/** The factor used to confirm a local prompt. */
enum class PresenceFactor { Biometric, VolumeKeys, DeviceCredential }
