package unnamed

/** A custom analytics event for the SLS analytics logstore. */
class CustomEvent(@JvmField val eventName: String, private val properties: Map<String, Any>?) : ParamsProvider {
    override fun getParams(): Map<*, *>? = properties
}
