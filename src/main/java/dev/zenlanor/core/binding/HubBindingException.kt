/*
 * Keeps the HTTP status and hub code; the exception text reads "code: message".
 */
package dev.zenlanor.core.binding

class HubBindingException(
    val status: Int,
    val code: String,
    override val message: String,
) : Exception("$code: $message")
