/*
 * Records path drawing commands as objects appended to one list in call order, and also serves as
 * a Grouping over that list. The kind chosen at construction decides how keyOf reads each element:
 * kind 1 casts it to HandColorBootstrapEngine.AckResult, and any other kind casts it to
 * HandColorCandidateComponent. The JC0 constructor fills the list from trackerList instead of
 * starting empty.
 */
package unnamed

import android.net.ConnectivityManager

import unnamed.JC0
import unnamed.Vc
import unnamed.e80
import unnamed.f80
import unnamed.gd0
import unnamed.hd0
import unnamed.id0
import unnamed.jd0
import unnamed.k80
import unnamed.kd0
import unnamed.md0
import unnamed.pd0
import unnamed.qd0
import unnamed.rd0
import unnamed.ud0
import unnamed.vf
import unnamed.wd0
import unnamed.xd0

class PathBuilder(private val kind: Int, private val commands: ArrayList<Any>) : Grouping<Any, Any> {

    /**
     * Kind 0 with an empty list presized for 32 commands.
     */
    constructor() : this(0, ArrayList(32))

    /**
     * Kind 3, so keyOf treats elements as HandColorCandidateComponent.
     */
    constructor(trackers: JC0) : this(3, trackerList(trackers))

    fun close() { commands += gd0.c }
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands += hd0(x1, y1, x2, y2, x3, y3)
    }
    fun relativeCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        commands += pd0(x1, y1, x2, y2, x3, y3)
    }
    fun horizontalTo(x: Float) { commands += id0(x) }
    fun relativeHorizontalTo(x: Float) { commands += qd0(x) }
    fun moveTo(x: Float, y: Float) { commands += jd0(x, y) }
    fun relativeMoveTo(x: Float, y: Float) { commands += rd0(x, y) }
    fun lineTo(x: Float, y: Float) { commands += kd0(x, y) }
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) { commands += md0(x1, y1, x2, y2) }
    fun relativeQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) { commands += ud0(x1, y1, x2, y2) }
    fun verticalTo(y: Float) { commands += xd0(y) }
    fun relativeVerticalTo(y: Float) { commands += wd0(y) }
    companion object {
        /**
         * Builds seven values from jc's b, c, d and e fields, plus one wrapping the connectivity
         * ConnectivityManager taken from jc.a, and hands all eight to Vc.an as an array.
         */
        private fun trackerList(jc: JC0): ArrayList<Any> {
            val tracker = vf(jc.b, 0)
            val tracker2 =
                vf(jc.c)

            val tracker3 = vf(jc.e, 4)
            val tracker4 = vf(jc.d, 2)
            val tracker5 = vf(jc.d, 3)
            val tracker6 =
                f80(jc.d)
            val tracker7 =
                e80(jc.d)
            val systemService =
                jc.a.getSystemService("connectivity")
                    as ConnectivityManager

            return Vc.an(
                arrayOf(
                    tracker, tracker2, tracker3, tracker4, tracker5, tracker6, tracker7,
                    k80(systemService)
                )
            )
        }
    }

    /**
     * A null rejectReason becomes "unknown", so eachCount, for example, puts elements with no
     * reason under that key; an element of the wrong type throws ClassCastException.
     */
    override fun keyOf(source: Any): Any {
        return when (kind) {
            1 -> (source as HandColorBootstrapEngine.AckResult).rejectReason
            else -> (source as HandColorCandidateComponent).rejectReason
        } ?: "unknown"
    }

    override fun sourceIterator(): Iterator<Any> {
        return when (kind) {
            1 -> commands.iterator()
            else -> commands.iterator()
        }
    }
}
