package dev.zenlanor.core.transport

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * WebSocket-over-TLS transport on OkHttp.
 *
 * This class only moves opaque bytes; it has no opinion on the path, query, or frame contents.
 */
class WssTransport(
  private val client: OkHttpClient = OkHttpClient.Builder()
    .readTimeout(0, TimeUnit.MILLISECONDS)
    .pingInterval(30, TimeUnit.SECONDS)
    .build(),
) {
  interface Session {
    /**
     * Returns false when OkHttp will not enqueue the bytes, for example once the socket is
     * closing, closed or failed.
     */
    fun send(bytes: ByteArray): Boolean

    fun close(
      code: Int = NORMAL_CLOSURE,
      reason: String = "",
    )
  }

  interface Listener {
    fun onOpen(session: Session)

    fun onFrame(bytes: ByteArray)

    fun onClosed(
      code: Int,
      reason: String,
    )

    fun onFailure(error: Throwable)
  }

  /**
   * Opens a WebSocket to [url] and reports lifecycle via [listener].
   * The adapter routes inbound binary frames to [Listener.onFrame]; request/response pairing
   * belongs to [FrameCodec], not the transport.
   */
  fun connect(
    url: String,
    listener: Listener,
  ): Session {
    val request = Request.Builder().url(url).build()
    // Returns at once, and the upgrade completes asynchronously. OkHttp holds sends made before
    // the socket opens.
    val socket = client.newWebSocket(request, Bridge(listener))
    return OkHttpSession(socket)
  }

  private class OkHttpSession(private val socket: WebSocket) : Session {
    override fun send(bytes: ByteArray): Boolean = socket.send(bytes.toByteString())

    override fun close(
      code: Int,
      reason: String,
    ) {
      socket.close(code, reason)
    }
  }

  private class Bridge(private val listener: Listener) : WebSocketListener() {
    override fun onOpen(
      webSocket: WebSocket,
      response: Response,
    ) {
      // A second wrapper around the same WebSocket, so it controls the same connection as the one
      // connect() returned.
      listener.onOpen(OkHttpSession(webSocket))
    }

    override fun onMessage(
      webSocket: WebSocket,
      bytes: ByteString,
    ) {
      listener.onFrame(bytes.toByteArray())
    }

    override fun onClosing(
      webSocket: WebSocket,
      code: Int,
      reason: String,
    ) {
      // Replying to the peer's close frame completes the closing handshake so that onClosed
      // follows.
      webSocket.close(NORMAL_CLOSURE, null)
    }

    override fun onClosed(
      webSocket: WebSocket,
      code: Int,
      reason: String,
    ) {
      listener.onClosed(code, reason)
    }

    override fun onFailure(
      webSocket: WebSocket,
      t: Throwable,
      response: Response?,
    ) {
      // OkHttp reports either onClosed or onFailure for a socket, so listeners see one of the two.
      listener.onFailure(t)
    }
  }

  companion object {
    /**
     * The RFC 6455 normal-closure code.
     */
    const val NORMAL_CLOSURE = 1000
  }
}
