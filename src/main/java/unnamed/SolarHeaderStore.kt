/*
 * Turns a map of preset properties, or the entries of a JSON object, into encoded X-Solar-prefixed
 * headers and publishes each complete set by swapping one AtomicReference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** X-Solar-* request headers built from the SolarEngine preset properties. */
class SolarHeaderStore {
    @JvmField val headers = AtomicReference<Map<String, String>>(emptyMap())

    fun updateHeaders(properties: Map<String, Any?>) {
        val built = LinkedHashMap<String, String>()
        for ((key, value) in properties) {
            // Null values are dropped, not sent, and headers keep the input map's order.
            if (value != null) built["X-Solar-$key"] = AttributionHeaders.encodeHeaderValue(value.toString())
        }
        // A new map replaces the old one whole, so readers never see a half-built set.
        headers.set(built)
    }

    fun updateHeadersFromJson(json: JSONObject) {
        val properties = LinkedHashMap<String, Any?>()
        for (key in json.keys()) properties[key] = json.opt(key)
        updateHeaders(properties)
    }
}
