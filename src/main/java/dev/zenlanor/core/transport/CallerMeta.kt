package dev.zenlanor.core.transport

/** Who sent an RPC: the calling agent's id. */
data class CallerMeta(val agentId: String)
