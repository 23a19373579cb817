// A plain stand-in for the hub: the server that commands devices, which can't be had here.
// It runs on mockwebserver, listens on 127.0.0.1 only, answers only what this library calls
// (binding, tickets, entries and the WebSocket session) and computes each answer from what it
// receives. It is for the README's example, not a hub.
package dev.zenlanor.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dev.zenlanor.core.binding.HubBindingClient
import dev.zenlanor.core.crypto.popMessage
import java.math.BigInteger
import java.net.InetAddress
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.time.Instant
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import zenlanor.android.v1.Transport
import zenlanor.executor.v1.Envelope

class StubHub(private val calls: List<Call>) : Dispatcher() {
  /** An RPC the hub's agent sends once a session is accepted. */
  class Call(val requestId: String, val method: String, val payload: ByteArray)

  private class Binding(val requestedName: String?, var polls: Int = 0)

  private class Device(val credential: String, val jwk: JsonObject, val entryAgentIds: List<String>)

  private class Issued(val agentId: String, val jti: String, val audience: List<String>, val generation: Long)

  private val server = MockWebServer()
  private val random = SecureRandom()
  private val organizationId = "org_" + token(6)
  private val entryAgentId = "agent_" + token(6)
  private val ticketKey = ByteArray(32).also { random.nextBytes(it) }
  private val bindings = HashMap<String, Binding>()
  private val devices = HashMap<String, Device>()
  private val tickets = HashMap<String, Issued>()
  private val socketClosed = CountDownLatch(1)

  /** Each answer the device gave, in arrival order. */
  val responses = CopyOnWriteArrayList<Transport.Frame>()

  val url: String get() = server.url("/").toString()
  private val wsUrl: String get() = url.replaceFirst("http", "ws") + "ws"

  fun start() {
    server.dispatcher = this
    server.start(InetAddress.getByName("127.0.0.1"), 0)
  }

  fun close() {
    // Lets the device finish the WebSocket's closing handshake before the server goes away.
    socketClosed.await(5, TimeUnit.SECONDS)
    server.shutdown()
  }

  @Synchronized
  override fun dispatch(request: RecordedRequest): MockResponse {
    val path = request.path.orEmpty()
    if (path == "/ws") return MockResponse().withWebSocketUpgrade(Session())
    val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull() ?: JsonObject()
    return when {
      path == HubBindingClient.BEGIN_PATH -> begin(body)
      path == HubBindingClient.POLL_PATH -> poll(body)
      path == HubBindingClient.COMPLETE_PATH -> complete(body)
      path == "/api/v1/organizations/$organizationId/android-transport-tickets:issue" ->
        authorized(request, body) { device -> issue(body, device) }
      path == "/api/v1/organizations/$organizationId/android-transport-entries:refresh" ->
        authorized(request, body) { device ->
          ok(JsonObject().apply {
            add("entryAgentIds", strings(device.entryAgentIds))
            add("androidWssEndpoints", strings(listOf(wsUrl)))
          })
        }
      else -> error(404, "not_found", "no such endpoint: $path")
    }
  }

  private fun begin(body: JsonObject): MockResponse {
    val deviceCode = token(24)
    val userCode = token(2).uppercase() + "-" + token(2).uppercase()
    bindings[deviceCode] = Binding(body.get("requestedName")?.asString)
    return ok(JsonObject().apply {
      addProperty("bindingId", "bind_" + token(8))
      addProperty("userCode", userCode)
      addProperty("verificationUri", url + "activate")
      addProperty("deviceCode", deviceCode)
      addProperty("expiresAt", Instant.now().plusSeconds(600).toString())
      addProperty("pollIntervalSeconds", 1)
    })
  }

  // The user "approves" between the first and the second poll.
  private fun poll(body: JsonObject): MockResponse {
    val binding = bindings[body.get("deviceCode")?.asString] ?: return ok(status("expired_token"))
    binding.polls += 1
    if (binding.polls == 1) return ok(status("authorization_pending"))
    return ok(status("approved").apply { addProperty("organizationId", organizationId) })
  }

  private fun complete(body: JsonObject): MockResponse {
    val deviceCode = body.get("deviceCode")?.asString
    val binding = bindings[deviceCode]
    if (binding == null || binding.polls < 2 || body.get("organizationId")?.asString != organizationId) {
      return error(400, "invalid_grant", "binding is not approved for this organization")
    }
    bindings.remove(deviceCode)
    val agentId = "agent_" + token(8)
    val credential = body["recoveryCredential"].asString
    val device = Device(credential, JsonParser.parseString(body["publicKeyJwk"].asString).asJsonObject, listOf(entryAgentId))
    devices[agentId] = device
    return ok(JsonObject().apply {
      addProperty("agentId", agentId)
      addProperty("organizationId", organizationId)
      addProperty("name", binding.requestedName ?: "android device")
      addProperty("credentialVersion", CREDENTIAL_VERSION)
      addProperty("credentialPrefix", credential.take(6))
      add("entryAgentIds", strings(device.entryAgentIds))
      add("androidWssEndpoints", strings(listOf(wsUrl)))
      addProperty("androidAssetId", "asset_" + token(8))
    })
  }

  private fun authorized(request: RecordedRequest, body: JsonObject, answer: (Device) -> MockResponse): MockResponse {
    val device = devices[body.get("agentId")?.asString]
    val bearer = request.getHeader("authorization")
    if (device == null || bearer != "Bearer ${device.credential}" || body.get("credentialVersion")?.asLong != CREDENTIAL_VERSION) {
      return error(401, "unauthenticated", "unknown device or credential")
    }
    return answer(device)
  }

  private fun issue(body: JsonObject, device: Device): MockResponse {
    val issued = Issued(body["agentId"].asString, token(12), device.entryAgentIds, body["currentGeneration"].asLong + 1)
    val ticket = jwt(issued)
    tickets[ticket] = issued
    val now = Instant.now()
    return ok(JsonObject().apply {
      addProperty("ticket", ticket)
      addProperty("scope", "android.transport")
      add("audienceAgentIds", strings(issued.audience))
      addProperty("generation", issued.generation)
      addProperty("issuedAt", now.toString())
      addProperty("expiresAt", now.plusSeconds(300).toString())
    })
  }

  /** A JWT whose claims are jti, aud and gen, signed with this hub's own HMAC key. */
  private fun jwt(issued: Issued): String {
    val b64 = Base64.getUrlEncoder().withoutPadding()
    val claims = JsonObject().apply {
      addProperty("jti", issued.jti)
      add("aud", strings(issued.audience))
      addProperty("gen", issued.generation)
    }
    val signingInput = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
      b64.encodeToString(claims.toString().toByteArray())
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(ticketKey, "HmacSHA256")) }
    return signingInput + "." + b64.encodeToString(mac.doFinal(signingInput.toByteArray()))
  }

  /** Does the stored P-256 JWK verify [signature] over [message]? */
  private fun verifies(jwk: JsonObject, message: ByteArray, signature: ByteArray): Boolean {
    val coordinate = { name: String -> BigInteger(1, Base64.getUrlDecoder().decode(jwk[name].asString)) }
    val params = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
    val key = KeyFactory.getInstance("EC").generatePublic(
      ECPublicKeySpec(ECPoint(coordinate("x"), coordinate("y")), params.getParameterSpec(ECParameterSpec::class.java)),
    )
    return runCatching {
      Signature.getInstance("SHA256withECDSA").run {
        initVerify(key)
        update(message)
        verify(signature)
      }
    }.getOrDefault(false)
  }

  private inner class Session : WebSocketListener() {
    private val challenge = token(16)

    override fun onOpen(webSocket: WebSocket, response: Response) {
      send(webSocket, frame().setHandshakeChallenge(
        Transport.HandshakeChallenge.newBuilder().setChallenge(challenge).setChallengeVersion(1),
      ))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      val incoming = runCatching { Transport.Frame.parseFrom(bytes.toByteArray()) }.getOrNull() ?: return
      when {
        incoming.hasHandshakeRequest() -> handshake(webSocket, incoming.handshakeRequest)
        incoming.hasRpcResponse() -> {
          responses += incoming
          if (responses.size == calls.size) close(webSocket, "all calls answered")
        }
      }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = socketClosed.countDown()

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = socketClosed.countDown()

    private fun handshake(webSocket: WebSocket, request: Transport.HandshakeRequest) {
      val (issued, device) = synchronized(this@StubHub) {
        tickets[request.ticket].let { it to it?.let { issued -> devices[issued.agentId] } }
      }
      val signature = runCatching { Base64.getUrlDecoder().decode(request.challengeSignature) }.getOrNull()
      if (issued == null || device == null || signature == null ||
        !verifies(device.jwk, popMessage(challenge, issued.jti, issued.audience, issued.generation), signature)
      ) {
        return close(webSocket, "handshake refused")
      }
      send(webSocket, frame().setHandshakeResult(
        Transport.HandshakeResult.newBuilder()
          .setAndroidSessionId("session_" + token(8))
          .setGeneration(issued.generation)
          .setAcceptedVersion(1),
      ))
      for (call in calls) {
        send(webSocket, frame(call.requestId).setRpcRequest(
          Envelope.RpcRequest.newBuilder()
            .setMethod(call.method)
            .setPayload(com.google.protobuf.ByteString.copyFrom(call.payload))
            .setCaller(Envelope.CallerMeta.newBuilder().setAgentId(entryAgentId)),
        ))
      }
      if (calls.isEmpty()) close(webSocket, "no calls")
    }

    private fun close(webSocket: WebSocket, reason: String) {
      send(webSocket, frame().setClose(Envelope.Close.newBuilder().setReason(reason)))
      webSocket.close(1000, reason)
    }

    private fun frame(requestId: String = "hub_" + token(8)): Transport.Frame.Builder =
      Transport.Frame.newBuilder().setHeader(Envelope.FrameHeader.newBuilder().setRequestId(requestId))

    private fun send(webSocket: WebSocket, frame: Transport.Frame.Builder) {
      webSocket.send(frame.build().toByteArray().toByteString())
    }
  }

  private fun token(bytes: Int): String =
    ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

  private fun status(status: String) = JsonObject().apply { addProperty("status", status) }

  private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

  private fun ok(body: JsonObject) = MockResponse().setHeader("content-type", "application/json").setBody(body.toString())

  private fun error(code: Int, error: String, message: String) =
    MockResponse().setResponseCode(code).setBody(JsonObject().apply {
      add("error", JsonObject().apply {
        addProperty("code", error)
        addProperty("message", message)
      })
    }.toString())

  private companion object {
    const val CREDENTIAL_VERSION = 1L
  }
}
