/*
 * Phases a BindingFlow moves through, from PendingUser to Completing and back to Idle.
 */
package dev.zenlanor.core.binding

enum class BindingPhase { Idle, PendingUser, PendingApproval, Completing }
