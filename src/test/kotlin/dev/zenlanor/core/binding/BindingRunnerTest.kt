/*
 * Drives BindingRunner against a MockWebServer whose responses are queued in the order the runner
 * asks for them: begin, then polls, then complete. The sleep hook records each wait instead of
 * pausing, so poll intervals are checked as lists of milliseconds. The in-memory stores show what
 * a run saved. takeRequest hands back requests in the order they arrived, which body() and the
 * request-count checks rely on.
 */
package dev.zenlanor.core.binding

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dev.zenlanor.core.capabilities.AndroidCapabilities
import dev.zenlanor.core.crypto.TestSigner
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class BindingRunnerTest {
  private class MemoryIdentityStore : IdentityStore {
    /**
     * The fields are public vars so that tests can assert on what the runner saved.
     */
    var saved: StoredIdentity? = null
    override fun load() = saved
    override fun save(identity: StoredIdentity) { saved = identity }
    override fun clear() { saved = null }
  }

  private class MemoryCredentialStore : RecoveryCredentialStore {
    var saved: String? = null
    override fun load() = saved
    override fun save(credential: String) { saved = credential }
    override fun clear() { saved = null }
  }

  private val server = MockWebServer()
  private val hubUrl get() = server.url("/").toString()
  private val signer = TestSigner()
  private val identities = MemoryIdentityStore()
  private val credentials = MemoryCredentialStore()
  private val sleeps = mutableListOf<Long>()
  private val runtimeInfo = mapOf("osVersion" to "14")

  @AfterEach
  fun shutdown() = server.shutdown()

  /**
   * Each call builds a new runner over the shared stores. A caller can pass its own flow to watch
   * its phase, or its own sleep to act between polls.
   */
  private fun runner(flow: BindingFlow = BindingFlow(), maxPolls: Int = 240, sleep: (Long) -> Unit = { sleeps += it }) =
    BindingRunner(HubBindingClient(hubUrl), signer, identities, credentials, flow, sleep, maxPolls)

  private fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

  private fun begin(intervalSeconds: Long = 5) =
    answer(
      """{"bindingId":"b-1","userCode":"ABCD-EFGH","verificationUri":"https://hub.test/verify",
        |"deviceCode":"dc-1","expiresAt":"2026-12-16T18:00:00Z","pollIntervalSeconds":$intervalSeconds}""".trimMargin(),
    )

  /**
   * Gson writes a null organizationId as JSON null, which is how an approval without an
   * organization is simulated.
   */
  private fun poll(status: String, organizationId: String? = null) =
    answer(JsonObject().apply { addProperty("status", status); addProperty("organizationId", organizationId) }.toString())

  private fun complete() =
    answer(
      """{"agentId":"agent-1","organizationId":"org-1","name":"Pixel","credentialVersion":3,"credentialPrefix":"zk_1",
        |"publicKeyThumbprint":"tp","entryAgentIds":["entry-1"],"androidWssEndpoints":["wss://hub.test/ws"],
        |"androidAssetId":"asset-1"}""".trimMargin(),
    )

  /**
   * Consumes the next recorded request, so each call must match the order in which the runner sent
   * them.
   */
  private fun body(): JsonObject = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject

  private fun pair(name: String = "Pixel") = runner().pair(hubUrl, name, runtimeInfo, AndroidCapabilities.ALL)

  @Test
  fun `pair runs begin, poll and complete, then saves the credential and the identity`() {
    begin()
    poll(BindingRunner.STATUS_PENDING)
    poll(BindingRunner.STATUS_APPROVED, "org-1")
    complete()
    var kept: BeginBinding? = null
    var shown: String? = null
    val result =
      runner().pair(hubUrl, "Pixel", runtimeInfo, AndroidCapabilities.ALL, onBegin = { kept = it }, onUserCode = { code, _ -> shown = code })

    val identity =
      StoredIdentity("agent-1", "org-1", hubUrl, "zk_1", "tp", listOf("entry-1"), listOf("wss://hub.test/ws"), "asset-1", 3)
    assertEquals(PairingResult.Paired(identity), result)
    assertEquals(identity, identities.saved)
    assertEquals("dc-1", kept?.deviceCode)
    assertEquals("ABCD-EFGH", shown)
    // Two polls yield a single wait of 5 s, the begin's interval in milliseconds.
    assertEquals(listOf(5_000L), sleeps)

    val begun = body()
    assertEquals("Pixel", begun["requestedName"].asString)
    assertEquals("14", begun.getAsJsonObject("runtimeInfo")["osVersion"].asString)
    assertEquals("dc-1", body()["deviceCode"].asString)
    // Skips the body of the approved poll to reach the complete request.
    body()
    val completed = server.takeRequest()
    assertEquals(HubBindingClient.COMPLETE_PATH, completed.path)
    val sent = JsonParser.parseString(completed.body.readUtf8()).asJsonObject
    assertEquals("android", sent["clientKind"].asString)
    assertEquals("org-1", sent["organizationId"].asString)
    assertEquals(signer.publicJwk().toJson(), sent["publicKeyJwk"].asString)
    assertEquals(credentials.saved, sent["recoveryCredential"].asString)
    assertEquals(AndroidCapabilities.ALL, sent.getAsJsonArray("capabilities").map { it.asString })
    assertEquals("14", sent.getAsJsonObject("runtimeInfo")["osVersion"].asString)
  }

  @Test
  fun `resume polls a kept binding without a new begin`() {
    poll(BindingRunner.STATUS_APPROVED, "org-1")
    complete()
    val kept = BeginBinding("b-1", "ABCD-EFGH", "https://hub.test/verify", "dc-1", "2026-12-16T18:00:00Z", 5)
    val result = runner().resume(hubUrl, kept, runtimeInfo)
    assertEquals("agent-1", (result as PairingResult.Paired).identity.agentId)
    assertEquals(HubBindingClient.POLL_PATH, server.takeRequest().path)
    // Only poll and complete reached the server, because resume sends no begin.
    assertEquals(2, server.requestCount)
  }

  @Test
  fun `slow_down doubles the wait up to 30 s and a refusal ends the run`() {
    begin(intervalSeconds = 8)
    poll(BindingRunner.STATUS_SLOW_DOWN)
    poll(BindingRunner.STATUS_SLOW_DOWN)
    poll(BindingRunner.STATUS_PENDING)
    poll(BindingRunner.STATUS_ACCESS_DENIED)
    assertEquals(PairingResult.Refused(BindingRunner.STATUS_ACCESS_DENIED), pair())
    // The 8 s interval doubles to 16 s, then doubles again to 32 s, which is capped at 30 s, and
    // it stays at 30 s after pending. The refusal ends the run without another wait.
    assertEquals(listOf(16_000L, 30_000L, 30_000L), sleeps)
    assertNull(identities.saved)
    assertNull(credentials.saved)
  }

  @Test
  fun `expired_token is refused and maxPolls ends in timeout`() {
    begin()
    poll(BindingRunner.STATUS_EXPIRED)
    assertEquals(PairingResult.Refused(BindingRunner.STATUS_EXPIRED), pair())

    begin(intervalSeconds = 0)
    poll(BindingRunner.STATUS_PENDING)
    poll(BindingRunner.STATUS_PENDING)
    // sleeps holds only this run's waits, because the expired run stopped after its first poll
    // without waiting. The zero interval is raised to 1 s, and each of the two polls is followed
    // by a wait before the limit ends the run.
    val result = runner(maxPolls = 2).pair(hubUrl, "Pixel", runtimeInfo)
    assertEquals(PairingResult.Refused(BindingRunner.STATUS_TIMEOUT), result)
    // Intervals below one second are raised to it.
    assertEquals(listOf(1_000L, 1_000L), sleeps)
  }

  @Test
  fun `a hub error gives its code and message, or the status and raw text`() {
    answer("""{"error":{"code":"binding_conflict","message":"already bound"}}""", code = 409)
    assertEquals(PairingResult.Failed("binding_conflict", "already bound"), pair())
    answer("Bad Gateway", code = 502)
    // A body that is not JSON falls back to http_ plus the status code, with the raw text as the
    // message.
    assertEquals(PairingResult.Failed("http_502", "Bad Gateway"), pair())
  }

  @Test
  fun `an unreachable hub fails the run and frees the flow`() {
    val flow = BindingFlow()
    begin()
    poll(BindingRunner.STATUS_PENDING)
    // The sleep hook shuts the server down, so the next poll cannot connect.
    val result = runner(flow, sleep = { server.shutdown() }).pair(hubUrl, "Pixel", runtimeInfo)
    assertEquals(BindingRunner.STATUS_NETWORK, (result as PairingResult.Failed).code)
    assertEquals(BindingPhase.Idle, flow.phase)
    assertNull(identities.saved)
  }

  @Test
  fun `non-JSON or a missing field is invalid_response, and a blank name is left out`() {
    answer("<html>")
    // A name of only spaces is left out of the begin request, and an HTML body is reported as
    // non-JSON.
    assertEquals(PairingResult.Failed("invalid_response", "hub returned non-JSON"), pair(name = "  "))
    assertFalse(body().has("requestedName"))
    answer("""{"bindingId":"b-1"}""")
    assertEquals(PairingResult.Failed("invalid_response", "missing userCode"), pair())
  }

  @Test
  fun `approval without an organization completes nothing`() {
    begin()
    poll(BindingRunner.STATUS_APPROVED)
    assertEquals(PairingResult.Failed("invalid_response", "approved without an organization"), pair())
    // Two requests means the run stopped after the poll and never sent complete.
    assertEquals(2, server.requestCount)
    assertNull(identities.saved)
  }

  @Test
  fun `a run superseded by a newer one stops polling`() {
    val flow = BindingFlow()
    begin()
    poll(BindingRunner.STATUS_PENDING)
    // The sleep hook starts a newer epoch on the same flow. After waiting, the runner finds its
    // own epoch stale and returns without polling again.
    val result = runner(flow, sleep = { flow.start() }).pair(hubUrl, "Pixel", runtimeInfo)
    assertEquals(PairingResult.Failed("superseded", "a newer pairing started"), result)
    assertEquals(2, server.requestCount)
  }
}
