package unnamed

/** A login analytics event (login type and its properties) for the SLS analytics logstore. */
class AnalyticsEvent(@JvmField val loginType: String, private val properties: Map<String, Any>?) : ParamsProvider {
    override fun getParams(): Map<*, *>? = properties
}
