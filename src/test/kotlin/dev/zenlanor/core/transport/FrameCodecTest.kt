/*
 * Round-trips frames between FrameCodec and the generated protobuf classes. Outbound frames are
 * parsed back with Transport.Frame.parseFrom. Inbound frames are built with the same builders and
 * passed through FrameCodec.decode.
 */
package dev.zenlanor.core.transport

import com.google.protobuf.ByteString
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import zenlanor.android.v1.Transport
import zenlanor.executor.v1.Envelope

class FrameCodecTest {
  /**
   * Builds a frame with only its header set, as FrameCodec's own helper does, so each test adds
   * one body.
   */
  private fun frame(requestId: String = "req_1") =
    Transport.Frame.newBuilder().setHeader(Envelope.FrameHeader.newBuilder().setRequestId(requestId))

  private fun decode(frame: Transport.Frame.Builder) = FrameCodec.decode(frame.build().toByteArray())

  @Test
  fun `outbound frames carry the request id and their body`() {
    // The null device model stays unset, so hasDeviceModel is false rather than the field holding
    // an empty string.
    val hello = Transport.Frame.parseFrom(FrameCodec.encodeHandshakeRequest("req_h", "a.b.c", "sig", "nonce", "1.2", null))
    assertEquals("req_h", hello.header.requestId)
    with(hello.handshakeRequest) {
      assertEquals("a.b.c", ticket)
      assertEquals("sig", challengeSignature)
      assertEquals("nonce", channelNonce)
      assertEquals("1.2", appVersion)
      assertFalse(hasDeviceModel())
    }
    val heartbeat = Transport.Frame.parseFrom(FrameCodec.encodeHeartbeat("req_b"))
    assertEquals("req_b", heartbeat.header.requestId)
    assertTrue(heartbeat.hasHeartbeat())
    val ok = Transport.Frame.parseFrom(FrameCodec.encodeRpcOk("req_o", byteArrayOf(1, 2)))
    assertEquals("req_o", ok.header.requestId)
    assertArrayEquals(byteArrayOf(1, 2), ok.rpcResponse.payload.toByteArray())
    val error = Transport.Frame.parseFrom(FrameCodec.encodeRpcError("req_e", "denied", "not allowed"))
    assertEquals("req_e", error.header.requestId)
    assertEquals("denied", error.rpcResponse.error.code)
    assertEquals("not allowed", error.rpcResponse.error.message)
  }

  @Test
  fun `inbound frames decode to their kind`() {
    val challenge = Transport.HandshakeChallenge.newBuilder().setChallenge("nonce").setChallengeVersion(2)
    // The challenge version, and the handshake's generation and accepted version, pass through as
    // numbers unchanged.
    assertEquals(IncomingFrame.Challenge("nonce", 2), decode(frame().setHandshakeChallenge(challenge)))
    val result = Transport.HandshakeResult.newBuilder().setAndroidSessionId("s-1").setGeneration(4).setAcceptedVersion(1)
    assertEquals(IncomingFrame.HandshakeAccepted("s-1", 4, 1), decode(frame().setHandshakeResult(result)))
    val request =
      Envelope.RpcRequest.newBuilder().setMethod("android.input").setPayload(ByteString.copyFrom(byteArrayOf(9)))
    val rpc = decode(frame("req_r").setRpcRequest(request)) as IncomingFrame.Rpc
    assertEquals("req_r", rpc.requestId)
    assertEquals("android.input", rpc.method)
    assertArrayEquals(byteArrayOf(9), rpc.payload)
    // A request without caller metadata decodes with a null caller; adding one with agent-9 yields
    // CallerMeta(agent-9).
    assertEquals(null, rpc.caller)
    val called = decode(frame().setRpcRequest(request.setCaller(Envelope.CallerMeta.newBuilder().setAgentId("agent-9"))))
    assertEquals(CallerMeta("agent-9"), (called as IncomingFrame.Rpc).caller)
    assertEquals(IncomingFrame.Heartbeat, decode(frame().setHeartbeat(Envelope.Heartbeat.getDefaultInstance())))
    assertEquals(IncomingFrame.Closed("bye"), decode(frame().setClose(Envelope.Close.newBuilder().setReason("bye"))))
  }

  @Test
  fun `anything else is Unsupported`() {
    // All three of these inputs come back as Unsupported rather than as exceptions. Truncated
    // bytes fail to parse. A frame with a header and no body has no case to map. An RPC response
    // is something the codec only encodes and never decodes.
    assertTrue(FrameCodec.decode(byteArrayOf(0x0a, 0x7f, 0x01)) is IncomingFrame.Unsupported)
    assertTrue(decode(frame()) is IncomingFrame.Unsupported)
    assertTrue(FrameCodec.decode(FrameCodec.encodeRpcOk("req_o", byteArrayOf())) is IncomingFrame.Unsupported)
  }
}
