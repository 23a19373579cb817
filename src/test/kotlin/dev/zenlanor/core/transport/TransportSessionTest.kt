/*
 * Drives TransportSession.serve over a real WebSocket to a MockWebServer, whose Hub listener plays
 * the other side. The hub sends a challenge, records the handshake request, answers with a result
 * and then pushes RPC frames. serve runs on the test thread and is expected to return once the hub
 * closes, drops or refuses the session, or once the session is stopped. The tests then read what
 * the hub recorded, which methods the executor ran, and the errors reported through onError.
 */
package dev.zenlanor.core.transport

import com.google.protobuf.ByteString
import dev.zenlanor.core.crypto.TestSigner
import dev.zenlanor.core.crypto.popMessage
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString as OkioBytes
import okio.ByteString.Companion.toByteString
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import zenlanor.android.v1.Transport
import zenlanor.executor.v1.Envelope

class TransportSessionTest {
  private val server = MockWebServer()
  private val signer = TestSigner()
  /**
   * An unsigned token whose payload claims (jti, aud, gen) are what the session must echo in its
   * proof of possession.
   */
  private val ticket = jwt("""{"jti":"jti-1","aud":["entry-1","entry-2"],"gen":5}""")
  /**
   * These lists are written from socket threads and read on the test thread, hence copy-on-write
   * lists.
   */
  private val ran = CopyOnWriteArrayList<String>()
  private val errors = CopyOnWriteArrayList<String>()

  /**
   * Gives three outcomes: android.input throws a ToolFailure with its own code, android.pointer
   * throws an ordinary exception, and any other method echoes "method:payload".
   */
  private val executor =
    object : AndroidExecutor {
      override fun execute(method: String, payload: ByteArray): ByteArray {
        ran += method
        return when (method) {
          "android.input" -> throw ToolFailure("not_focused", "no field has focus")
          "android.pointer" -> throw IllegalStateException("pointer crashed")
          else -> "$method:${String(payload)}".toByteArray()
        }
      }
    }

  private fun session() =
    TransportSession(WssTransport(), signer, executor, appVersion = "1.0", onError = { errors += it }, dedup = RpcDedup())

  /**
   * Each of the three parts is URL-safe Base64 without padding, and the last part is the literal
   * text sig.
   */
  private fun jwt(claims: String): String {
    val b64 = Base64.getUrlEncoder().withoutPadding()
    return listOf("""{"alg":"ES256"}""", claims, "sig").joinToString(".") { b64.encodeToString(it.toByteArray()) }
  }

  private fun frame(requestId: String) =
    Transport.Frame.newBuilder().setHeader(Envelope.FrameHeader.newBuilder().setRequestId(requestId))

  private fun rpc(requestId: String, method: String) =
    frame(requestId)
      .setRpcRequest(Envelope.RpcRequest.newBuilder().setMethod(method).setPayload(ByteString.copyFromUtf8("p")))
      .build()

  @AfterEach
  fun shutdown() = server.shutdown()

  /**
   * Plays the hub: challenge, records the handshake, sends [calls], and sends Close once each is answered;
   * with no calls it drops the socket without a Close frame. A hub that [accepts] nothing sends the calls
   * in place of its result.
   */
  private inner class Hub(
    private val calls: List<Transport.Frame>,
    private val sendsChallenge: Boolean = true,
    private val accepts: Boolean = true,
  ) : WebSocketListener() {
    // Filled on the socket's reader thread while serve is running, and read after serve returns.
    val handshakes = CopyOnWriteArrayList<Transport.HandshakeRequest>()
    val responses = CopyOnWriteArrayList<Transport.Frame>()

    override fun onOpen(webSocket: WebSocket, response: Response) {
      // With no challenge the session is left waiting, which is the case the stop test needs.
      if (!sendsChallenge) return
      val challenge = Transport.HandshakeChallenge.newBuilder().setChallenge("nonce-1").setChallengeVersion(1)
      webSocket.send(frame("hub_1").setHandshakeChallenge(challenge).build().toByteArray().toByteString())
    }

    override fun onMessage(webSocket: WebSocket, bytes: OkioBytes) {
      val incoming = Transport.Frame.parseFrom(bytes.toByteArray())
      if (incoming.hasHandshakeRequest()) {
        handshakes += incoming.handshakeRequest
        // The generation 5 matches the ticket's gen claim.
        val result = Transport.HandshakeResult.newBuilder().setAndroidSessionId("s-1").setGeneration(5).setAcceptedVersion(1)
        // When accepts is false, no result is sent, but the calls below still go out, so the test
        // can check that none of them runs.
        if (accepts) webSocket.send(frame("hub_2").setHandshakeResult(result).build().toByteArray().toByteString())
        calls.forEach { webSocket.send(it.toByteArray().toByteString()) }
        // With no calls the socket is closed with code 1000 right after the handshake, and no
        // Close frame is sent.
        if (calls.isEmpty()) webSocket.close(1000, "gone")
      } else if (incoming.hasRpcResponse()) {
        responses += incoming
        // Repeated request ids count as separate calls, so the Close waits for six answers in the
        // main test.
        if (responses.size == calls.size) {
          webSocket.send(frame("hub_3").setClose(Envelope.Close.newBuilder().setReason("done")).build().toByteArray().toByteString())
        }
      }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      // Completes the closing handshake so that the client side sees the socket closed.
      webSocket.close(code, null)
    }
  }

  @Test
  @Timeout(20)
  fun `serve proves the ticket, answers each call once, and returns on close`() {
    // req_1 and req_4 are each sent twice, so the test can check which repeats run again and which
    // are answered without running.
    val calls =
      listOf(
        rpc("req_1", "android.app"),
        rpc("req_2", "android.input"),
        rpc("req_3", "android.pointer"),
        rpc("req_1", "android.app"),
        rpc("req_4", "android.screen.snapshot"),
        rpc("req_4", "android.screen.snapshot"),
      )
    val hub = Hub(calls)
    server.enqueue(MockResponse().withWebSocketUpgrade(hub))
    // The http URL from the server is turned into ws by replacing only its first "http".
    session().serve(server.url("/ws").toString().replaceFirst("http", "ws"), ticket)

    val hello = hub.handshakes.single()
    assertEquals(ticket, hello.ticket)
    assertEquals("1.0", hello.appVersion)
    // The signature arrives as URL-safe Base64 and is checked against the message built from the
    // challenge nonce and the ticket's claims.
    val pop = Base64.getUrlDecoder().decode(hello.challengeSignature)
    assertTrue(signer.verifies(popMessage("nonce-1", "jti-1", listOf("entry-1", "entry-2"), 5), pop))

    // associateBy keeps the last frame for a repeated id. Both answers for req_1 must carry the
    // same payload for this check to hold.
    val answers = hub.responses.associateBy({ it.header.requestId }, { it.rpcResponse })
    assertArrayEquals("android.app:p".toByteArray(), answers.getValue("req_1").payload.toByteArray())
    assertEquals("not_focused", answers.getValue("req_2").error.code)
    assertEquals("no field has focus", answers.getValue("req_2").error.message)
    assertEquals("internal", answers.getValue("req_3").error.code)
    // An exception that is not a ToolFailure is reported with the code internal and keeps its own
    // message.
    assertEquals("pointer crashed", answers.getValue("req_3").error.message)
    // The repeated req_1 is answered from the dedup; the snapshot, a repeatable read, runs twice.
    assertEquals(6, hub.responses.size)
    assertEquals(
      listOf("android.app", "android.input", "android.pointer", "android.screen.snapshot", "android.screen.snapshot"),
      ran,
    )
    // Failed tool calls go back to the hub as answers, not through onError.
    assertEquals(emptyList<String>(), errors)
  }

  @Test
  @Timeout(10)
  fun `stop ends a session still waiting for its challenge`() {
    server.enqueue(MockResponse().withWebSocketUpgrade(Hub(emptyList(), sendsChallenge = false)))
    val session = session()
    // Stops the session from another thread while serve blocks the test thread.
    Thread {
      Thread.sleep(300)
      session.stop()
    }.start()
    session.serve(server.url("/ws").toString().replaceFirst("http", "ws"), ticket)
    // The stop shows up as a missing challenge, reported once through onError.
    assertEquals(listOf("expected a handshake challenge, got null"), errors)
  }

  @Test
  @Timeout(10)
  fun `serve returns when the socket closes without a Close frame`() {
    val hub = Hub(emptyList())
    server.enqueue(MockResponse().withWebSocketUpgrade(hub))
    session().serve(server.url("/ws").toString().replaceFirst("http", "ws"), ticket)
    // The test expects one handshake, so serve returns after the drop instead of connecting again.
    assertEquals(1, hub.handshakes.size)
  }

  @Test
  @Timeout(10)
  fun `a handshake the hub does not accept ends the session without answering`() {
    val hub = Hub(listOf(rpc("req_1", "android.app"), rpc("req_2", "android.app")), accepts = false)
    server.enqueue(MockResponse().withWebSocketUpgrade(hub))
    session().serve(server.url("/ws").toString().replaceFirst("http", "ws"), ticket)
    assertEquals(1, hub.handshakes.size)
    // The calls reached the session, but none of them ran without an accepted handshake.
    assertEquals(emptyList<String>(), ran)
    assertTrue(errors.single().startsWith("handshake was not accepted"))
  }

  @Test
  fun `ticket claims are read from the JWT payload`() {
    assertEquals(TicketClaimsView("jti-1", listOf("entry-1", "entry-2"), 5), TicketClaimsView.of(ticket))
    // A string with no dot-separated JSON payload is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException::class.java) { TicketClaimsView.of("opaque-ticket") }
  }
}
