/*
 * Reports whether an ActivityConfig was supplied: check returns true only when the wrapped value
 * is non-null.
 */
package unnamed

import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig

class ActivityConfigPresenceCheck(private val value: ActivityConfig?) {
    fun check(): Boolean = value != null
}
