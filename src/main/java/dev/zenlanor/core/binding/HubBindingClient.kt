/*
 * Runs a three-step binding exchange with the hub, where each step sends a JSON object by POST and
 * reads a JSON object back. begin returns the user code, verification URI and device code; that
 * device code is the input to poll and complete, and poll can also report the organizationId that
 * complete takes. Every request goes through post, which turns a non-2xx status or a non-JSON body
 * into HubBindingException. The private extension helpers map response fields, failing on missing
 * required ones and defaulting optional ones.
 */
package dev.zenlanor.core.binding

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HubBindingClient(
    baseUrl: String,
    private val http: OkHttpClient = OkHttpClient(),
) {
    /**
     * Trailing slashes are stripped because every path constant starts with "/", so "host/" plus
     * BEGIN_PATH gives "host/api/..." rather than a double slash.
     */
    private val baseUrl = baseUrl.trimEnd('/')

    @Throws(HubBindingException::class, IOException::class)
    fun begin(runtimeInfo: Map<String, String>, requestedName: String?): BeginBinding {
        val body =
            JsonObject().apply {
                // Each runtimeInfo entry becomes a string property of a nested object; an empty
                // map sends {}.
                add("runtimeInfo", JsonObject().apply { runtimeInfo.forEach { addProperty(it.key, it.value) } })
                // A null, empty or whitespace-only name leaves the field out entirely rather than
                // sending a blank value.
                if (!requestedName.isNullOrBlank()) addProperty("requestedName", requestedName)
            }
        val response = post("$baseUrl$BEGIN_PATH", body)
        return BeginBinding(
            bindingId = response.requiredString("bindingId"),
            userCode = response.requiredString("userCode"),
            verificationUri = response.requiredString("verificationUri"),
            deviceCode = response.requiredString("deviceCode"),
            expiresAt = response.requiredString("expiresAt"),
            pollIntervalSeconds = response.requiredLong("pollIntervalSeconds"),
        )
    }

    @Throws(HubBindingException::class, IOException::class)
    fun poll(deviceCode: String): PollBinding {
        val body = JsonObject().apply { addProperty("deviceCode", deviceCode) }
        val response = post("$baseUrl$POLL_PATH", body)
        return PollBinding(
            status = response.requiredString("status"),
            organizationId = response.optionalString("organizationId"),
            dataPlaneEndpoint = response.optionalString("dataPlaneEndpoint"),
            pollIntervalSeconds = response.get("pollIntervalSeconds")?.takeIf { !it.isJsonNull }?.asLong,
        )
    }

    @Throws(HubBindingException::class, IOException::class)
    fun complete(
        organizationId: String,
        deviceCode: String,
        recoveryCredential: String,
        publicKeyJwk: String,
        runtimeInfo: Map<String, String>,
        capabilities: List<String>,
    ): CompleteBinding {
        val body =
            JsonObject().apply {
                addProperty("organizationId", organizationId)
                addProperty("deviceCode", deviceCode)
                addProperty("recoveryCredential", recoveryCredential)
                addProperty("publicKeyJwk", publicKeyJwk)
                // The client kind is fixed, so callers cannot override it.
                addProperty("clientKind", CLIENT_KIND_ANDROID)
                add("runtimeInfo", JsonObject().apply { runtimeInfo.forEach { addProperty(it.key, it.value) } })
                // Capabilities go out as a JSON string array in the caller's order.
                add("capabilities", JsonArray().apply { capabilities.forEach { add(it) } })
            }
        val response = post("$baseUrl$COMPLETE_PATH", body)
        return CompleteBinding(
            agentId = response.requiredString("agentId"),
            organizationId = response.requiredString("organizationId"),
            name = response.requiredString("name"),
            credentialVersion = response.requiredLong("credentialVersion"),
            credentialPrefix = response.requiredString("credentialPrefix"),
            publicKeyThumbprint = response.optionalString("publicKeyThumbprint").orEmpty(),
            entryAgentIds = response.stringList("entryAgentIds"),
            androidWssEndpoints = response.stringList("androidWssEndpoints"),
            androidAssetId = response.optionalString("androidAssetId").orEmpty(),
        )
    }

    @Throws(HubBindingException::class, IOException::class)
    private fun post(url: String, body: JsonObject): JsonObject {
        val request =
            Request.Builder()
                .url(url)
                .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
                .build()
        // use closes the response on every path, including the throws inside it.
        http.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw errorOf(response.code, text)
            return try {
                // Malformed text, or JSON that is an array or primitive, throws a RuntimeException
                // subtype, and both are reported as invalid_response.
                JsonParser.parseString(text).asJsonObject
            } catch (_: RuntimeException) {
                throw HubBindingException(response.code, "invalid_response", "hub returned non-JSON")
            }
        }
    }

    // Builds the exception from the hub's {"error": {...}} body, falling back to the HTTP status and raw text.
    private fun errorOf(status: Int, text: String): HubBindingException {
        val error =
            try {
                // Throwable is caught so that a non-JSON body, or an "error" value that is not an
                // object, falls back to null.
                JsonParser.parseString(text).asJsonObject["error"]?.asJsonObject
            } catch (_: Throwable) {
                null
            }
        // For example, status 503 with body "Service Unavailable" gives code "http_503" and that
        // text as the message, cut to 200 characters.
        return HubBindingException(
            status = status,
            code = error?.optionalString("code") ?: "http_$status",
            message = error?.optionalString("message") ?: text.take(200),
        )
    }

    @Throws(HubBindingException::class)
    private fun JsonObject.requiredString(name: String): String =
        optionalString(name) ?: throw HubBindingException(200, "invalid_response", "missing $name")

    @Throws(HubBindingException::class)
    private fun JsonObject.requiredLong(name: String): Long =
        get(name)?.asLong ?: throw HubBindingException(200, "invalid_response", "missing $name")

    private fun JsonObject.optionalString(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.stringList(name: String): List<String> =
        getAsJsonArray(name)?.map { it.asString } ?: emptyList()

    companion object {
        const val BEGIN_PATH = "/api/v1/asset-connector-bindings:begin"
        const val POLL_PATH = "/api/v1/asset-connector-bindings:poll"
        const val COMPLETE_PATH = "/api/v1/asset-connector-bindings:complete"
        const val CLIENT_KIND_ANDROID = "android"
        // Used for every request body sent by post.
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
