/*
 * Drives a device-code pairing against a hub through HubBindingClient, with BindingFlow guarding
 * each step against a newer attempt. pair calls begin and then polls, while resume polls an
 * existing BeginBinding. Both end in complete, which sends the device's public key and a new
 * recovery credential. Only once the flow confirms completion does complete save the credential
 * and the identity. Hub and network errors return Failed through the failed helpers, which reset
 * the flow; statuses other than approved, pending and slow_down return Refused.
 */
package dev.zenlanor.core.binding

import dev.zenlanor.core.crypto.DeviceSigner
import java.io.IOException

/**
 * Runs the binding steps end to end: begin, poll until the user approves,
 * then complete (commit identity + generate a fresh recovery credential).
 * Honors slow_down; the poll loop is bounded by [maxPolls] so a user who
 * never acts doesn't leave the app spinning indefinitely.
 */
class BindingRunner(
    private val client: HubBindingClient,
    private val signer: DeviceSigner,
    private val store: IdentityStore,
    private val credentials: RecoveryCredentialStore,
    private val flow: BindingFlow = BindingFlow(),
    private val sleep: (Long) -> Unit = { Thread.sleep(it) },
    private val maxPolls: Int = 240,
) {
    fun pair(
        hubUrl: String,
        requestedName: String,
        runtimeInfo: Map<String, String>,
        capabilities: List<String> = emptyList(),
        onBegin: (BeginBinding) -> Unit = {},
        onUserCode: (userCode: String, verificationUri: String) -> Unit = { _, _ -> },
    ): PairingResult {
        // Taking a new epoch here makes any other run on this same flow report superseded at its
        // next check.
        val epoch = flow.start()
        val beginBinding = try {
            client.begin(runtimeInfo, requestedName)
        } catch (e: HubBindingException) {
            return failed(e)
        } catch (e: IOException) {
            return failed(e)
        }
        // onBegin receives the whole BeginBinding, including deviceCode, which is what resume
        // takes to continue polling.
        onBegin(beginBinding)
        onUserCode(beginBinding.userCode, beginBinding.verificationUri)
        return pollUntilApproved(beginBinding, hubUrl, runtimeInfo, capabilities, epoch)
    }

    fun resume(
        hubUrl: String,
        begin: BeginBinding,
        runtimeInfo: Map<String, String>,
        capabilities: List<String> = emptyList(),
        onUserCode: (userCode: String, verificationUri: String) -> Unit = { _, _ -> },
    ): PairingResult {
        // No begin call is made, so the same device code is polled again under a fresh epoch.
        val epoch = flow.start()
        onUserCode(begin.userCode, begin.verificationUri)
        return pollUntilApproved(begin, hubUrl, runtimeInfo, capabilities, epoch)
    }

    private fun pollUntilApproved(
        begin: BeginBinding,
        hubUrl: String,
        runtimeInfo: Map<String, String>,
        capabilities: List<String>,
        epoch: Long,
    ): PairingResult {
        // Seconds become milliseconds with a floor of 1 s, so a pollIntervalSeconds of 0 sleeps
        // 1000 ms between polls.
        var intervalMillis = begin.pollIntervalSeconds.coerceAtLeast(1) * 1_000

        repeat(maxPolls) {
            // Checked before every poll, so a run replaced while it was sleeping stops without
            // sending another request.
            if (!flow.isCurrent(epoch)) {
                return PairingResult.Failed("superseded", "a newer pairing started")
            }
            val poll = try {
                client.poll(begin.deviceCode)
            } catch (e: HubBindingException) {
                return failed(e)
            } catch (e: IOException) {
                return failed(e)
            }
            when (poll.status) {
                STATUS_APPROVED -> {
                    // Moves PendingUser to PendingApproval; false means a start or reset changed
                    // the epoch or the phase since this run began.
                    if (!flow.approvalObserved(epoch)) {
                        return PairingResult.Failed("superseded", "a newer pairing started")
                    }
                    return complete(begin, poll, hubUrl, runtimeInfo, capabilities, epoch)
                }
                STATUS_SLOW_DOWN -> {
                    // Each slow_down doubles the current interval, capped at 30 s: from 5 s it
                    // goes to 10, 20, 30, then stays at 30 s. The larger interval is kept for
                    // later pending polls.
                    intervalMillis = (intervalMillis * 2).coerceAtMost(MAX_POLL_INTERVAL_MILLIS)
                    sleep(intervalMillis)
                }
                STATUS_PENDING -> sleep(intervalMillis)
                else -> return PairingResult.Refused(poll.status)
            }
        }
        // Reached after maxPolls polls with no approval and no other status; with the default 240
        // polls at 5 s that is about 20 minutes of sleeping.
        return PairingResult.Refused(STATUS_TIMEOUT)
    }

    private fun complete(
        begin: BeginBinding,
        poll: PollBinding,
        hubUrl: String,
        runtimeInfo: Map<String, String>,
        capabilities: List<String>,
        epoch: Long,
    ): PairingResult {
        // A fresh credential is made for each completion attempt, and it is stored only if the hub
        // call and the flow check both succeed.
        val recoveryToken = newRecoveryCredential()
        // A null organizationId ends the run here, before the phase moves to Completing.
        val organizationId = poll.organizationId ?: return PairingResult.Failed(
            "invalid_response",
            "approved without an organization",
        )
        if (!flow.beginCompletion(epoch)) {
            return PairingResult.Failed("superseded", "a newer pairing started")
        }
        val complete = try {
            client.complete(
                organizationId = organizationId,
                deviceCode = begin.deviceCode,
                recoveryCredential = recoveryToken,
                publicKeyJwk = signer.publicJwk().toJson(),
                runtimeInfo = runtimeInfo,
                capabilities = capabilities,
            )
        } catch (e: HubBindingException) {
            flow.reset()
            return failed(e)
        } catch (e: IOException) {
            return failed(e)
        }
        // Even after the hub has accepted the completion, a superseded run returns Failed without
        // saving anything locally.
        if (!flow.completed(epoch)) {
            return PairingResult.Failed("superseded", "a newer pairing started")
        }
        val identity = StoredIdentity(
            agentId = complete.agentId,
            organizationId = complete.organizationId,
            hubUrl = hubUrl,
            credentialPrefix = complete.credentialPrefix,
            publicKeyThumbprint = complete.publicKeyThumbprint,
            entryAgentIds = complete.entryAgentIds,
            androidWssEndpoints = complete.androidWssEndpoints,
            androidAssetId = complete.androidAssetId,
            credentialVersion = complete.credentialVersion,
        )
        credentials.save(recoveryToken)
        store.save(identity)
        return PairingResult.Paired(identity)
    }

    // The reset bumps the epoch, so nothing still holding this run's epoch can advance the flow.
    private fun failed(e: HubBindingException): PairingResult {
        flow.reset()
        return PairingResult.Failed(e.code, e.message)
    }

    // An unreachable hub or a dropped connection fails the run like a hub error, with no HTTP status.
    private fun failed(e: IOException): PairingResult =
        failed(HubBindingException(0, STATUS_NETWORK, e.message ?: "hub unreachable"))

    // expired_token, access_denied and any unknown poll status reach Refused carrying that status,
    // while timeout and network_error are produced here rather than read from a poll.
    companion object {
        const val STATUS_PENDING = "authorization_pending"
        const val STATUS_APPROVED = "approved"
        const val STATUS_EXPIRED = "expired_token"
        const val STATUS_ACCESS_DENIED = "access_denied"
        const val STATUS_SLOW_DOWN = "slow_down"
        const val STATUS_TIMEOUT = "timeout"
        const val STATUS_NETWORK = "network_error"
        private const val MAX_POLL_INTERVAL_MILLIS = 30_000L
    }
}
