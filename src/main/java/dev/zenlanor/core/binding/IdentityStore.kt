/*
 * Persists, reads back and removes one StoredIdentity; load returns null when none exists.
 */
package dev.zenlanor.core.binding

import org.json.JSONException

interface IdentityStore {
    fun load(): StoredIdentity?
    @Throws(JSONException::class)
    fun save(identity: StoredIdentity)
    fun clear()
}
