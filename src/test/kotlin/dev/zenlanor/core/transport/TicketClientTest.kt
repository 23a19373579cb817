/*
 * Runs TicketClient against a MockWebServer. Each test queues one canned JSON answer, makes the
 * call, then takes the recorded request to check its path, its bearer header and its JSON body.
 * The parsed answers are compared as whole data objects. An error status or an incomplete body is
 * expected to surface as a TicketException that carries the status, the code and the message.
 */
package dev.zenlanor.core.transport

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class TicketClientTest {
  private val server = MockWebServer()
  // The URL ends in '/', which the client trims before appending its paths.
  private val client = TicketClient(server.url("/").toString(), "org-1", "agent-1", "asset-1", 3, "secret")

  @AfterEach
  fun shutdown() = server.shutdown()

  @Test
  fun `issue sends the bearer and the device, and reads the ticket`() {
    server.enqueue(
      MockResponse().setBody(
        """{"ticket":"a.b.c","scope":"android.transport","audienceAgentIds":["entry-1"],"generation":8,
          |"issuedAt":"2026-12-16T17:00:00Z","expiresAt":"2026-12-16T17:05:00Z"}""".trimMargin(),
      ),
    )
    // The 7 is only sent in the request. The 8 in the ticket comes from the canned body, not from
    // 7 plus one.
    val ticket = client.issue(listOf("entry-1"), currentGeneration = 7)
    assertEquals(
      AndroidTicket("a.b.c", "android.transport", listOf("entry-1"), 8, "2026-12-16T17:00:00Z", "2026-12-16T17:05:00Z"),
      ticket,
    )
    val request = server.takeRequest()
    // The organization id from the constructor sits inside the path, and ':issue' is a literal
    // suffix of it.
    assertEquals("/api/v1/organizations/org-1/android-transport-tickets:issue", request.path)
    assertEquals("Bearer secret", request.getHeader("authorization"))
    val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
    assertEquals("agent-1", body["agentId"].asString)
    // credentialVersion is the constructor's 3, sent as a JSON number rather than a string.
    assertEquals(3, body["credentialVersion"].asLong)
    assertEquals("asset-1", body["androidAssetId"].asString)
    assertEquals("entry-1", body.getAsJsonArray("entryAgentIds")[0].asString)
    assertEquals(7, body["currentGeneration"].asLong)
  }

  @Test
  fun `refreshEntries reads the entries`() {
    server.enqueue(MockResponse().setBody("""{"entryAgentIds":["entry-1"],"androidWssEndpoints":["wss://hub.test/ws"]}"""))
    assertEquals(AndroidEntries(listOf("entry-1"), listOf("wss://hub.test/ws")), client.refreshEntries())
    val request = server.takeRequest()
    assertEquals("/api/v1/organizations/org-1/android-transport-entries:refresh", request.path)
    assertEquals("Bearer secret", request.getHeader("authorization"))
    // The body is compared as an exact string, so the field order (agentId, then
    // credentialVersion) and the lack of spacing are part of what is checked.
    assertEquals("""{"agentId":"agent-1","credentialVersion":3}""", request.body.readUtf8())
  }

  @Test
  fun `an error answer or a missing field is a TicketException`() {
    // The nested error object supplies the exception's code and message, and the HTTP status is
    // kept separately as status.
    server.enqueue(MockResponse().setResponseCode(401).setBody("""{"error":{"code":"unauthenticated","message":"bad bearer"}}"""))
    val refused = assertThrows(TicketException::class.java) { client.refreshEntries() }
    assertEquals(401, refused.status)
    assertEquals("unauthenticated", refused.code)
    assertEquals("bad bearer", refused.message)
    server.enqueue(MockResponse().setBody("""{"ticket":"a.b.c"}"""))
    // The answer holds only ticket, so parsing fails, and the message names the scope field.
    val missing = assertThrows(TicketException::class.java) { client.issue(emptyList(), 0) }
    assertEquals("missing scope", missing.message)
  }
}
