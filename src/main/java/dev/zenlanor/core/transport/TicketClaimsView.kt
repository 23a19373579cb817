/*
 * Splits a JWT on dots, Base64url-decodes the second segment and reads jti, aud and gen from its
 * JSON without checking any signature; absent claims become an empty string, an empty list or 0.
 */
package dev.zenlanor.core.transport

import com.google.gson.JsonParser
import java.util.Base64

/**
 * Read-only diagnostics view of a ticket, decoded from the JWT payload without verifying it.
 */
data class TicketClaimsView(val jti: String, val audience: List<String>, val generation: Long) {
  companion object {
    fun of(ticket: String): TicketClaimsView {
      // A string with no dot has no index 1 and is rejected here.
      val payloadSegment = ticket.split('.').getOrNull(1) ?: throw IllegalArgumentException("ticket is not a JWT")
      val payload =
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(payloadSegment))).asJsonObject
      return TicketClaimsView(
        jti = payload.get("jti")?.asString ?: "",
        audience = payload.getAsJsonArray("aud")?.map { it.asString } ?: emptyList(),
        generation = payload.get("gen")?.asLong ?: 0L,
      )
    }
  }
}
