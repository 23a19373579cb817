// The README's example: plays the application against the stand-in hub in stubs/. It pairs,
// issues a ticket, refreshes the entries, then serves one session of the hub's calls.
package dev.zenlanor.example

import dev.zenlanor.core.binding.BindingRunner
import dev.zenlanor.core.binding.HubBindingClient
import dev.zenlanor.core.binding.IdentityStore
import dev.zenlanor.core.binding.PairingResult
import dev.zenlanor.core.binding.RecoveryCredentialStore
import dev.zenlanor.core.binding.StoredIdentity
import dev.zenlanor.core.capabilities.AndroidCapabilities
import dev.zenlanor.core.crypto.DeviceSigner
import dev.zenlanor.core.crypto.PublicJwk
import dev.zenlanor.core.transport.AndroidExecutor
import dev.zenlanor.core.transport.TicketClient
import dev.zenlanor.core.transport.ToolFailure
import dev.zenlanor.core.transport.TransportSession
import dev.zenlanor.core.transport.WssTransport
import dev.zenlanor.stub.StubHub
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec

/** A software P-256 key where the device would use its keystore. */
class SoftwareSigner : DeviceSigner {
  /**
   * The key pair is made once per instance, so publicJwk and sign always refer to the same key.
   * Each run of the example therefore pairs with a fresh key that is lost when the process ends.
   */
  private val keys =
    KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

  override fun publicJwk(): PublicJwk = PublicJwk.fromPublicKey(keys.public as ECPublicKey)

  /**
   * A new Signature object is fetched for each call, so calls share no signing state. The JCA
   * SHA256withECDSA algorithm returns the signature DER-encoded.
   */
  override fun sign(data: ByteArray): ByteArray =
    Signature.getInstance("SHA256withECDSA").run {
      initSign(keys.private)
      update(data)
      sign()
    }
}

/**
 * Keeps the identity only in memory: load returns null until save is called, and again after
 * clear.
 */
class MemoryIdentityStore : IdentityStore {
  private var identity: StoredIdentity? = null
  override fun load() = identity
  override fun save(identity: StoredIdentity) { this.identity = identity }
  override fun clear() { identity = null }
}

/**
 * The same in-memory pattern holds the recovery credential, which main later reads back as the
 * ticket client's bearer.
 */
class MemoryCredentialStore : RecoveryCredentialStore {
  private var credential: String? = null
  override fun load() = credential
  override fun save(credential: String) { this.credential = credential }
  override fun clear() { credential = null }
}

/** Answers a screen snapshot and refuses every other method. */
class SnapshotOnlyExecutor : AndroidExecutor {
  /**
   * Only the snapshot method yields a payload, a fixed one-button node list. Every other method
   * throws a ToolFailure with the code unsupported_method.
   */
  override fun execute(method: String, payload: ByteArray): ByteArray {
    println("executor runs $method")
    if (method == "android.screen.snapshot") return """{"nodes":[{"class":"android.widget.Button","text":"OK"}]}""".toByteArray()
    throw ToolFailure("unsupported_method", "$method is not offered on this device")
  }
}

fun main() {
  val install = """{"package":"com.example.app"}""".toByteArray()
  // The install call is queued twice under the same request id with the same payload, so the
  // session sees one request repeated.
  val hub = StubHub(
    listOf(
      StubHub.Call("req_snapshot", "android.screen.snapshot", "{}".toByteArray()),
      StubHub.Call("req_install", "android.app.install", install),
      StubHub.Call("req_install", "android.app.install", install),
    ),
  )
  hub.start()
  // The finally block closes the hub whether pairing, ticketing or serving throws.
  try {
    val signer = SoftwareSigner()
    val identities = MemoryIdentityStore()
    val credentials = MemoryCredentialStore()
    val result = BindingRunner(HubBindingClient(hub.url), signer, identities, credentials).pair(
      hubUrl = hub.url,
      requestedName = "Example phone",
      runtimeInfo = mapOf("model" to "JVM", "os" to System.getProperty("os.name")),
      capabilities = AndroidCapabilities.ALL,
      onUserCode = { code, uri -> println("user code $code, to be entered at $uri") },
    )
    // Any result other than Paired stops the run through error, with the result in the message.
    val identity = (result as? PairingResult.Paired)?.identity ?: error("pairing failed: $result")
    println("stored identity: ${identities.load()}")

    // The bearer is the recovery credential the pairing run saved; without it the run stops before
    // asking for a ticket.
    val tickets = TicketClient(
      hub.url, identity.organizationId, identity.agentId, identity.androidAssetId, identity.credentialVersion,
      bearer = credentials.load() ?: error("no recovery credential saved"),
    )
    val ticket = tickets.issue(identity.entryAgentIds, currentGeneration = 0)
    println("ticket scope ${ticket.scope}, generation ${ticket.generation}")
    val entries = tickets.refreshEntries()
    println("entries: ${entries.entryAgentIds} at ${entries.androidWssEndpoints}")

    // The session connects to the first advertised endpoint, and first throws if the hub
    // advertised none. Session errors are printed through onError instead of being thrown.
    TransportSession(WssTransport(), signer, SnapshotOnlyExecutor(), appVersion = "example", onError = { println("session: $it") })
      .serve(entries.androidWssEndpoints.first(), ticket.ticket)
    // Once serve returns, the frames the hub recorded are printed: an error response as its code
    // and message, any other as its payload read as UTF-8.
    for (frame in hub.responses) {
      val response = frame.rpcResponse
      val outcome = if (response.hasError()) "error ${response.error.code}: ${response.error.message}" else response.payload.toStringUtf8()
      println("hub recorded ${frame.header.requestId} -> $outcome")
    }
  } finally {
    hub.close()
  }
}
