/*
 * Routes each log call straight to Timber, which hands it to every planted tree. The class holds
 * no state, so any instance logs the same way. Many names collapse onto four levels, debug, info,
 * warn and error, and each call ends in one of those Timber methods. The message is passed with
 * its args, which Timber uses as format arguments when any are given.
 */
package unnamed

import timber.log.Timber

/**
 * The app's logger: every call goes to the trees planted in Timber (a debug tree, the SLS tree).
 * [tag] names the tag of the next line, as Timber.tag does. The one-letter members are the names the
 * shrunk build gave Timber's own calls (a = d, c = e, d(t, ...) = e(t, ...), f = i, j = w, k = w(t, ...), m = tag).
 */
open class Logger2 {
    /**
     * Returns this, so tag("X").d(...) logs the next line under X. Timber keeps that tag for the
     * calling thread only until the line is logged.
     */
    fun tag(tag: String): Logger2 {
        Timber.tag(tag)
        return this
    }

    /**
     * Same effect as tag, for callers that do not chain.
     */
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    /**
     * withTag and m are aliases of tag and also return this for chaining.
     */
    fun withTag(tag: String): Logger2 = tag(tag)
    fun m(tag: String): Logger2 = tag(tag)

    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    /**
     * Despite the name, this overload logs at error level, so a throwable passed to d is reported
     * as an error.
     */
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = Timber.i(t, message, *args)
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    /**
     * Every name in this group logs at debug level. debug(t, ...) is the only member that sends a
     * throwable at that level.
     */
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun logDebug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun append(message: String?, vararg args: Any?) = Timber.d(message, *args)
    fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

    /**
     * Info level. i(t, ...) and info(t, ...) are the two members that carry a throwable at this
     * level.
     */
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = Timber.i(t, message, *args)
    fun logInfo(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun logMessage(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun logFormat(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun success(message: String?, vararg args: Any?) = Timber.i(message, *args)
    fun f(message: String?, vararg args: Any?) = Timber.i(message, *args)

    /**
     * Warn level. Each throwable overload in this group attaches its cause through Timber.w(t,
     * ...).
     */
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun warning(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun notice(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun j(message: String?, vararg args: Any?) = Timber.w(message, *args)
    fun k(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun warnWithCause(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun warnWithThrowable(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun warnError(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    fun warnException(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)

    /**
     * Error level. Besides these, d(t, ...) above also logs through Timber.e.
     */
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun logError(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun c(message: String?, vararg args: Any?) = Timber.e(message, *args)
    fun errorWithCause(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun errorWithThrowable(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun exception(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun logException(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
}
