/*
 * Hub call failure carrying HTTP status, error code and message.
 */
package dev.zenlanor.core.transport

class TicketException(val status: Int, val code: String, override val message: String) : Exception("$code: $message")
