/*
 * Defines storage for a single credential string: load reads it, save writes it and clear takes no
 * argument.
 */
package dev.zenlanor.core.binding

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface RecoveryCredentialStore {
    /**
     * The nullable return type means callers must handle the case where no credential is
     * available.
     */
    fun load(): String?

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun save(credential: String)

    /**
     * Unlike save, this declares no exceptions and returns nothing.
     */
    fun clear()
}
