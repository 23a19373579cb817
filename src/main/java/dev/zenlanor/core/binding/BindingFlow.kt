/*
 * Tracks one pairing attempt at a time as an epoch counter plus a phase, with every method
 * synchronized on the instance. start and reset bump the epoch, so any caller still holding an
 * older epoch fails every later check. approvalObserved, beginCompletion and completed each move
 * the phase one step, and only from the phase just before it.
 */
package dev.zenlanor.core.binding

class BindingFlow {
    var epoch = 0L
        private set

    var phase = BindingPhase.Idle
        private set

    @Synchronized
    fun start(): Long {
        epoch += 1
        phase = BindingPhase.PendingUser
        return epoch
    }

    @Synchronized
    fun approvalObserved(callbackEpoch: Long): Boolean {
        if (callbackEpoch != epoch || phase != BindingPhase.PendingUser) return false
        phase = BindingPhase.PendingApproval
        return true
    }

    @Synchronized
    fun beginCompletion(callbackEpoch: Long): Boolean {
        if (callbackEpoch != epoch || phase != BindingPhase.PendingApproval) return false
        phase = BindingPhase.Completing
        return true
    }

    @Synchronized
    fun completed(callbackEpoch: Long): Boolean {
        if (callbackEpoch != epoch || phase != BindingPhase.Completing) return false
        phase = BindingPhase.Idle
        return true
    }

    @Synchronized
    fun reset() {
        // Bumping the epoch, and not only the phase, also stops the attempt that is running.
        epoch += 1
        phase = BindingPhase.Idle
    }

    @Synchronized
    fun isCurrent(callbackEpoch: Long): Boolean = callbackEpoch == epoch
}
