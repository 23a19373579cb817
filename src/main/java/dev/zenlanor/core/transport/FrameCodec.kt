/*
 * Converts between the transport's protobuf Frame messages and raw bytes. Each encoder starts from
 * frame(requestId), so every outbound frame carries its request id in the header before its one
 * body is set and serialized. decode goes the other way: it parses the bytes and maps the body
 * case to an IncomingFrame. For bytes that fail to parse, and for body kinds it does not handle,
 * it returns Unsupported instead of throwing. The object holds no state between calls.
 */
package dev.zenlanor.core.transport

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import zenlanor.android.v1.Transport
import zenlanor.executor.v1.Envelope

/** Turns outbound frames into [Transport.Frame] bytes and inbound bytes into an [IncomingFrame]. */
object FrameCodec {
  fun encodeHandshakeRequest(
    requestId: String,
    ticket: String,
    popBase64Url: String,
    clientNonce: String,
    appVersion: String?,
    deviceModel: String?,
  ): ByteArray {
    // popBase64Url travels as text in challengeSignature, and the client nonce goes into
    // channelNonce.
    val request =
      Transport.HandshakeRequest.newBuilder()
        .setTicket(ticket)
        .setChallengeSignature(popBase64Url)
        .setChannelNonce(clientNonce)
    // Optional fields stay unset rather than empty when the caller has no value.
    appVersion?.let { request.setAppVersion(it) }
    deviceModel?.let { request.setDeviceModel(it) }
    return frame(requestId).setHandshakeRequest(request).build().toByteArray()
  }

  fun encodeHeartbeat(requestId: String): ByteArray =
    frame(requestId).setHeartbeat(Envelope.Heartbeat.getDefaultInstance()).build().toByteArray()

  /**
   * ByteString.copyFrom copies the payload, so later writes to the caller's array do not reach the
   * frame.
   */
  fun encodeRpcOk(requestId: String, payload: ByteArray): ByteArray =
    frame(requestId)
      .setRpcResponse(Envelope.RpcResponse.newBuilder().setPayload(ByteString.copyFrom(payload)))
      .build()
      .toByteArray()

  fun encodeRpcError(requestId: String, code: String, message: String): ByteArray =
    frame(requestId)
      .setRpcResponse(
        Envelope.RpcResponse.newBuilder().setError(Envelope.RpcError.newBuilder().setCode(code).setMessage(message)),
      )
      .build()
      .toByteArray()

  fun decode(bytes: ByteArray): IncomingFrame {
    val frame =
      try {
        Transport.Frame.parseFrom(bytes)
      } catch (e: InvalidProtocolBufferException) {
        return IncomingFrame.Unsupported("not a frame: ${e.message}")
      }
    // A frame with no body falls to the else branch, and so does an RPC response such as
    // encodeRpcOk produces.
    return when (frame.bodyCase) {
      Transport.Frame.BodyCase.HANDSHAKE_CHALLENGE ->
        IncomingFrame.Challenge(frame.handshakeChallenge.challenge, frame.handshakeChallenge.challengeVersion)
      Transport.Frame.BodyCase.HANDSHAKE_RESULT ->
        frame.handshakeResult.let {
          IncomingFrame.HandshakeAccepted(it.androidSessionId, it.generation, it.acceptedVersion)
        }
      Transport.Frame.BodyCase.RPC_REQUEST ->
        frame.rpcRequest.let {
          IncomingFrame.Rpc(
            requestId = frame.header.requestId,
            method = it.method,
            payload = it.payload.toByteArray(),
            caller = if (it.hasCaller()) CallerMeta(it.caller.agentId) else null,
          )
        }
      Transport.Frame.BodyCase.HEARTBEAT -> IncomingFrame.Heartbeat
      Transport.Frame.BodyCase.CLOSE -> IncomingFrame.Closed(frame.close.reason)
      else -> IncomingFrame.Unsupported("unexpected frame body ${frame.bodyCase}")
    }
  }

  private fun frame(requestId: String): Transport.Frame.Builder =
    Transport.Frame.newBuilder().setHeader(Envelope.FrameHeader.newBuilder().setRequestId(requestId))
}
