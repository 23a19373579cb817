/*
 * Builds JSON request bodies from the agent identity fixed at construction, posts them with a
 * bearer header to two organization-scoped hub endpoints, and maps each JSON reply into an
 * AndroidTicket or AndroidEntries. Both public calls go through post, which turns a non-2xx status
 * or a non-JSON body into TicketException. The private readers then throw TicketException for
 * required fields that are missing. Calls share nothing beyond the constructor values and the HTTP
 * client, so they need no particular order.
 */
package dev.zenlanor.core.transport

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Calls the hub's android-transport-tickets / -entries endpoints with a bearer token. */
class TicketClient(
  baseUrl: String,
  private val organizationId: String,
  private val agentId: String,
  private val androidAssetId: String,
  private val credentialVersion: Long,
  private val bearer: String,
  private val http: OkHttpClient = OkHttpClient(),
) {
  /**
   * Trailing slashes are stripped so that the path appended below never doubles a slash; for
   * example "base/" becomes "base".
   */
  private val baseUrl = baseUrl.trimEnd('/')

  @Throws(TicketException::class, IOException::class)
  fun issue(entryAgentIds: List<String>, currentGeneration: Long): AndroidTicket {
    val body =
      JsonObject().apply {
        addProperty("agentId", agentId)
        addProperty("credentialVersion", credentialVersion)
        addProperty("androidAssetId", androidAssetId)
        add("entryAgentIds", JsonArray().also { arr -> entryAgentIds.forEach { arr.add(it) } })
        addProperty("currentGeneration", currentGeneration)
      }
    val resp = post("$baseUrl/api/v1/organizations/$organizationId/android-transport-tickets:issue", body)
    // ticket, scope, generation, issuedAt and expiresAt are required and throw if absent, while a
    // missing audienceAgentIds array becomes an empty list.
    return AndroidTicket(
      ticket = resp.string("ticket"),
      scope = resp.string("scope"),
      audienceAgentIds = resp.stringList("audienceAgentIds"),
      generation = resp.long("generation"),
      issuedAt = resp.string("issuedAt"),
      expiresAt = resp.string("expiresAt"),
    )
  }

  @Throws(TicketException::class, IOException::class)
  fun refreshEntries(): AndroidEntries {
    val body =
      JsonObject().apply {
        addProperty("agentId", agentId)
        addProperty("credentialVersion", credentialVersion)
      }
    val resp = post("$baseUrl/api/v1/organizations/$organizationId/android-transport-entries:refresh", body)
    return AndroidEntries(
      entryAgentIds = resp.stringList("entryAgentIds"),
      androidWssEndpoints = resp.stringList("androidWssEndpoints"),
    )
  }

  @Throws(TicketException::class, IOException::class)
  private fun post(url: String, body: JsonObject): JsonObject {
    val request =
      Request.Builder()
        .url(url)
        .header("authorization", "Bearer $bearer")
        .post(body.toString().toRequestBody(JSON))
        .build()
    // use closes the response on every exit from the block, including the throws below.
    http.newCall(request).execute().use { resp ->
      val text = resp.body?.string().orEmpty()
      if (!resp.isSuccessful) {
        // Code and message are taken from an {"error":{...}} object when one parses; otherwise the
        // fallbacks apply, so a 503 with an HTML body gives code http_503 and the first 200
        // characters of that HTML.
        val err = runCatching { JsonParser.parseString(text).asJsonObject.getAsJsonObject("error") }.getOrNull()
        throw TicketException(resp.code, err?.optionalString("code") ?: "http_${resp.code}", err?.optionalString("message") ?: text.take(200))
      }
      return try {
        JsonParser.parseString(text).asJsonObject
      } catch (_: RuntimeException) {
        throw TicketException(resp.code, "invalid_response", "hub returned non-JSON")
      }
    }
  }

  /**
   * Status 200 is reported because these readers run only on replies that post has already
   * accepted; the actual 2xx code is not passed in.
   */
  @Throws(TicketException::class)
  private fun JsonObject.string(name: String): String =
    optionalString(name) ?: throw TicketException(200, "invalid_response", "missing $name")

  @Throws(TicketException::class)
  private fun JsonObject.long(name: String): Long =
    get(name)?.asLong ?: throw TicketException(200, "invalid_response", "missing $name")

  /**
   * A JSON null counts as absent here, so "scope": null yields null instead of an exception from
   * asString.
   */
  private fun JsonObject.optionalString(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

  private fun JsonObject.stringList(name: String): List<String> =
    getAsJsonArray(name)?.map { it.asString } ?: emptyList()

  private companion object {
    private val JSON = "application/json; charset=utf-8".toMediaType()
  }
}
