package dev.zenlanor.core.transport

/** A tool call that produced a structured failure with a code and message. */
class ToolFailure(val code: String, override val message: String) : Exception("$code: $message")
