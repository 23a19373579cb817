/*
 * Gives tests a software P-256 DeviceSigner, with one key pair made per instance. It adds
 * verifies, which checks a SHA256withECDSA signature against the public half of that same key.
 */
package dev.zenlanor.core.crypto

import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

/** A software P-256 key standing where the device's keystore would. */
class TestSigner : DeviceSigner {
  private val keys =
    KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

  override fun publicJwk(): PublicJwk = PublicJwk.fromPublicKey(keys.public as ECPublicKey)

  override fun sign(data: ByteArray): ByteArray =
    Signature.getInstance("SHA256withECDSA").run {
      initSign(keys.private)
      update(data)
      sign()
    }

  /**
   * A well-formed signature over other data gives false.
   */
  fun verifies(data: ByteArray, signature: ByteArray): Boolean =
    Signature.getInstance("SHA256withECDSA").run {
      initVerify(keys.public)
      update(data)
      verify(signature)
    }
}
