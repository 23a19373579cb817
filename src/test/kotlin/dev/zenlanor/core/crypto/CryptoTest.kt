/*
 * Checks the JWK thumbprint against the RFC 7638 example, the canonical JSON and PoP message a
 * device key produces, and how EC coordinates are fixed to 32 bytes.
 */
package dev.zenlanor.core.crypto

import java.math.BigInteger
import java.security.MessageDigest
import java.security.interfaces.ECPublicKey
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.util.Base64
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CryptoTest {
  /**
   * A fake public key that exposes only its point, with no parameters and an empty encoding, so
   * PublicJwk.fromPublicKey is exercised on getW alone.
   */
  private fun keyAt(x: BigInteger, y: BigInteger) =
    object : ECPublicKey {
      override fun getW() = ECPoint(x, y)
      override fun getParams(): ECParameterSpec? = null
      override fun getAlgorithm() = "EC"
      override fun getFormat() = "X.509"
      override fun getEncoded() = ByteArray(0)
    }

  @Test
  fun `thumbprint of the RFC 7638 example key`() {
    val n =
      "0vx7agoebGcQSuuPiLJXZptN9nndrQmbXEps2aiAFbWhM78LhWx4cbbfAAtVT86zwu1RK7aPFFxuhDR1L6tSoc_BJECPebWKRXjBZCiFV4n3oknjhMs" +
        "tn64tZ_2W-5JsGY4Hc5n9yBXArwl93lqt7_RN5w6Cf0h4QyQ5v-65YGjQR0_FDW2QvzqY368QQMicAtaSqzs8KJZgnYb9c7d0zgdAZHzu6qMQvRL5" +
        "hajrn1n91CbOpbISD08qNLyrdkt-bFTWhAI4vMQFh6WeZu0fM4lFd2NcRwr3XPksINHaQ-G_xBniIqbw0Ls1jF44-csFCur-kEgU8awapJzKnqDKgw"
    // The RFC gives NzbLsXh8uDCcd-6MNwXF4W_7noWXFZAfHkxZsRGC9Xs, the same digest in base64url.
    assertEquals(
      "3736cbb1787cb8309c77ee8c3705c5e16ffb9e859715901f1e4c59b11182f57b",
      thumbprintOf(mapOf("n" to n, "kty" to "RSA", "e" to "AQAB")),
    )
  }

  @Test
  fun `a device key becomes a canonical JWK whose thumbprint covers that JSON`() {
    val signer = TestSigner()
    val jwk = signer.publicJwk()
    // Members come out in alphabetical order with no whitespace, and each 32-byte coordinate is 43
    // unpadded base64url characters.
    assertEquals("""{"crv":"P-256","kty":"EC","x":"${jwk.x}","y":"${jwk.y}"}""", jwk.toJson())
    assertEquals(43, jwk.x.length)
    assertEquals(43, jwk.y.length)
    val digest = MessageDigest.getInstance("SHA-256").digest(jwk.toJson().toByteArray())
    assertEquals(digest.joinToString("") { "%02x".format(it) }, jwkThumbprint(jwk))

    val message = popMessage("nonce", "jti-1", listOf("agent-a", "agent-b"), 7)
    // popMessage joins nonce, jti, the comma-joined audience and the generation with bars.
    assertEquals("nonce|jti-1|agent-a,agent-b|7", String(message))
    assertTrue(signer.verifies(message, signer.signPop("nonce", "jti-1", listOf("agent-a", "agent-b"), 7)))
    // Reversing the audience gives a different message, so its order matters.
    assertFalse(signer.verifies(message, signer.signPop("nonce", "jti-1", listOf("agent-b", "agent-a"), 7)))
  }

  @Test
  fun `coordinates are 32 bytes, sign byte dropped and short values zero-padded`() {
    // 2^255 has its top bit set, so BigInteger.toByteArray gives 33 bytes, with a leading sign
    // byte that must be dropped. x = 1 is a single byte padded with 31 zeros.
    val highBit = BigInteger.ONE.shiftLeft(255)
    val jwk = PublicJwk.fromPublicKey(keyAt(BigInteger.ONE, highBit))
    val decoder = Base64.getUrlDecoder()
    assertArrayEquals(ByteArray(31) + byteArrayOf(1), decoder.decode(jwk.x))
    assertArrayEquals(byteArrayOf(0x80.toByte()) + ByteArray(31), decoder.decode(jwk.y))
    assertThrows(IllegalArgumentException::class.java) {
      // 2^256 needs 33 bytes of magnitude and is rejected.
      PublicJwk.fromPublicKey(keyAt(BigInteger.ONE.shiftLeft(256), BigInteger.ONE))
    }
  }
}
