/*
 * Runs one authenticated device session over a WssTransport: serve connects, waits for a
 * challenge, signs a proof of possession bound to the ticket's claims, sends the handshake and,
 * once accepted, pumps frames until the socket closes or stop is called. The listener only queues
 * raw bytes into inbox, and the serve thread decodes them. RPCs are answered on one daemon worker
 * thread, and calls that are not repeatable reads pass through a dedup that, by default, is shared
 * by the whole process. The stopping flag ends every frame wait and the pump loop, and the closed
 * latch also ends the pump loop.
 */
package dev.zenlanor.core.transport

import dev.zenlanor.core.crypto.DeviceSigner
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Drives one authenticated session against the transport.
 *
 * The application supplies only policy: the device executor, a readable version string,
 * and what to do with a fatal error.
 *
 * One thread answers requests, and the dispatch callback never blocks on the socket.
 */
class TransportSession(
  private val transport: WssTransport,
  private val signer: DeviceSigner,
  private val executor: AndroidExecutor,
  private val appVersion: String? = null,
  private val deviceModel: String? = null,
  private val handshakeTimeoutMillis: Long = 10_000,
  private val onError: (String) -> Unit = {},
  private val dedup: RpcDedup = processDedup,
) {
  // Volatile because stop's caller and the worker thread write it while the serve thread reads it.
  @Volatile private var stopping = false
  // Set only while serve runs, so stop can close the socket from another thread.
  @Volatile private var activeSession: WssTransport.Session? = null
  // Unbounded, so put in the socket callback never waits for space.
  private val inbox = LinkedBlockingQueue<ByteArray>()
  // Count 1; further countDown calls after zero do nothing, so the listener, stop and serve's
  // finally may all call it.
  private val closed = CountDownLatch(1)
  // One thread runs answers one at a time in submission order; daemon so it does not keep the
  // process alive.
  private val worker: ExecutorService =
    Executors.newSingleThreadExecutor { task ->
      Thread(task, "zenlanor-device-tool").apply { isDaemon = true }
    }

  /** Cancels heartbeats and execution. Closes an established socket immediately. */
  fun stop() {
    stopping = true
    activeSession?.close()
    // shutdownNow interrupts a running answer and drops queued ones.
    worker.shutdownNow()
    closed.countDown()
  }

  /** Connects with [url] and runs the session until the socket closes. */
  fun serve(
    url: String,
    ticket: String,
  ) {
    val listener =
      object : WssTransport.Listener {
        // Opening is ignored; the handshake waits for the challenge frame instead.
        override fun onOpen(session: WssTransport.Session) = Unit

        override fun onFrame(bytes: ByteArray) {
          inbox.put(bytes)
        }

        override fun onClosed(
          code: Int,
          reason: String,
        ) {
          closed.countDown()
        }

        override fun onFailure(error: Throwable) {
          onError("transport failed: ${error.message}")
          closed.countDown()
        }
      }
    val session = transport.connect(url, listener)
    activeSession = session
    try {
      // RPCs are pumped only after the hub accepts the handshake.
      if (handshake(session, ticket)) pump(session)
    } finally {
      // Runs on every exit, including exceptions, so the socket is closed and the latch released.
      session.close()
      activeSession = null
      closed.countDown()
    }
  }

  // True once the hub accepts; otherwise serve ends without answering any RPC.
  private fun handshake(
    session: WssTransport.Session,
    ticket: String,
  ): Boolean {
    if (stopping) return false
    val challenge = nextFrameWithin(handshakeTimeoutMillis)
    if (challenge !is IncomingFrame.Challenge) {
      onError("expected a handshake challenge, got $challenge")
      return false
    }
    // The proof uses the jti, audience and generation read from the same ticket that is sent with
    // it.
    val claims = TicketClaimsView.of(ticket)
    val pop =
      signer.signPop(
        challenge = challenge.challenge,
        jti = claims.jti,
        audience = claims.audience,
        generation = claims.generation,
      )
    session.send(
      FrameCodec.encodeHandshakeRequest(
        requestId = newRequestId(),
        ticket = ticket,
        popBase64Url = Base64.getUrlEncoder().withoutPadding().encodeToString(pop),
        clientNonce = newNonce(),
        appVersion = appVersion,
        deviceModel = deviceModel,
      ),
    )
    // This wait gets a full timeout of its own, so a handshake can take about twice
    // handshakeTimeoutMillis, 20_000 ms by default.
    val accepted = nextFrameWithin(handshakeTimeoutMillis)
    if (accepted !is IncomingFrame.HandshakeAccepted) {
      onError("handshake was not accepted: $accepted")
      return false
    }
    return true
  }

  private fun pump(session: WssTransport.Session) {
    var lastActivityMillis = System.currentTimeMillis()
    // Once the transport closes, the loop ends within one slice.
    while (!stopping && closed.count > 0) {
      when (val frame = waitFrame(FRAME_SLICE_MILLIS)) {
        null -> {
          // With 1_000 ms slices and a 40_000 ms interval, a heartbeat goes out 40 to 41 seconds
          // after the last activity.
          if (System.currentTimeMillis() - lastActivityMillis >= HEARTBEAT_INTERVAL_MILLIS) {
            // A heartbeat that cannot be sent ends the session.
            if (!session.send(FrameCodec.encodeHeartbeat(newRequestId()))) return
            lastActivityMillis = System.currentTimeMillis()
          }
        }
        is IncomingFrame.Rpc -> {
          if (!stopping) {
            // Answering off the serve thread keeps frames flowing during slow RPCs; a failed send
            // sets stopping, which ends the pump at its next check.
            worker.execute {
              if (!session.send(answer(frame))) {
                stopping = true
              }
            }
          }
          // Receiving an RPC counts as activity, not sending its answer.
          lastActivityMillis = System.currentTimeMillis()
        }
        // Incoming heartbeats do not reset the idle timer.
        IncomingFrame.Heartbeat -> Unit
        is IncomingFrame.Closed -> return
        is IncomingFrame.Unsupported -> onError("unsupported frame: ${frame.detail}")
        is IncomingFrame.Challenge, is IncomingFrame.HandshakeAccepted ->
          onError("unexpected handshake frame after the handshake")
      }
    }
  }

  private fun answer(frame: IncomingFrame.Rpc): ByteArray {
    val outcome =
      if (RpcDedup.isRepeatableRead(frame.method)) {
        execute(frame)
      } else {
        dedup.run(
          requestId = frame.requestId,
          fingerprint = RpcDedup.callFingerprint(frame.method, frame.payload),
        ) { execute(frame) }
      }
    return when (outcome) {
      is RpcDedup.Outcome.Ok -> FrameCodec.encodeRpcOk(frame.requestId, outcome.payload)
      is RpcDedup.Outcome.Failed ->
        FrameCodec.encodeRpcError(
          requestId = frame.requestId,
          code = outcome.code,
          message = outcome.message,
        )
    }
  }

  private fun execute(frame: IncomingFrame.Rpc): RpcDedup.Outcome =
    try {
      // A ToolFailure keeps its own code; a RuntimeException not caught above becomes code
      // internal, with "device failure" when it has no message.
      RpcDedup.Outcome.Ok(executor.execute(frame.method, frame.payload))
    } catch (failure: ToolFailure) {
      RpcDedup.Outcome.Failed(failure.code, failure.message)
    } catch (failure: RuntimeException) {
      RpcDedup.Outcome.Failed("internal", failure.message ?: "device failure")
    }

  private fun waitFrame(timeoutMillis: Long): IncomingFrame? {
    // Null means stop or timeout, and pump treats it as an idle slice.
    if (stopping) return null
    val raw = inbox.poll(timeoutMillis, TimeUnit.MILLISECONDS) ?: return null
    return FrameCodec.decode(raw)
  }

  private fun nextFrameWithin(timeoutMillis: Long): IncomingFrame? {
    // With the default 10_000 ms, this is about 100 polls of 100 ms, and stopping is checked
    // between them.
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < deadline) {
      if (stopping) return null
      val raw = inbox.poll(POLL_SLICE_MILLIS, TimeUnit.MILLISECONDS)
      if (raw != null) return FrameCodec.decode(raw)
    }
    return null
  }

  // "req_" followed by the UUID's 32 hex digits.
  private fun newRequestId(): String = "req_" + UUID.randomUUID().toString().replace("-", "")

  private fun newNonce(): String {
    val nonce = ByteArray(16)
    // 16 random bytes encode to 22 URL-safe characters without padding.
    SecureRandom().nextBytes(nonce)
    return Base64.getUrlEncoder().withoutPadding().encodeToString(nonce)
  }

  private companion object {
    const val FRAME_SLICE_MILLIS = 1_000L
    const val POLL_SLICE_MILLIS = 100L
    const val HEARTBEAT_INTERVAL_MILLIS = 40_000L

    /**
     * Shared by every session that keeps the default, so repeats are recognised across reconnects.
     */
    val processDedup = RpcDedup()
  }
}
