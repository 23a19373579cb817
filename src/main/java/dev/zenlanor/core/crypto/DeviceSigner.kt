package dev.zenlanor.core.crypto

/**
 * A P-256 signer. Lets the PoP flow (which needs only "sign these bytes" + the public JWK)
 * run over any key implementation.
 */
interface DeviceSigner {
    /**
     * Must describe the same key that sign() uses, otherwise signatures will not verify against
     * it.
     */
    fun publicJwk(): PublicJwk

    /** Sign [data]. */
    fun sign(data: ByteArray): ByteArray

    /** Sign the PoP canonical message binding [challenge], [jti], the declared [audience]
     * (comma-joined) and the device [generation]. */
    fun signPop(challenge: String, jti: String, audience: List<String>, generation: Long): ByteArray =
        sign(popMessage(challenge, jti, audience, generation))
}
