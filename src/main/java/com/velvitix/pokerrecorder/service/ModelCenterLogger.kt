/*
 * Drops messages above a shared threshold and sends the rest to Timber under one fixed tag, with a
 * non-default caller tag put in the message text instead. Warnings and errors also pass an
 * optional throwable to Timber.
 */
package com.velvitix.pokerrecorder.service

import timber.log.Timber

object ModelCenterLogger {
    private const val DEFAULT_TAG = "ModelCenter"

    /**
     * Volatile so a level set on one thread is seen by logging calls on other threads; NONE
     * suppresses every message.
     */
    @Volatile
    var level: Level = Level.INFO

    /**
     * With tag "Net", message "ok" becomes "[Net] ok"; the default tag adds nothing because Timber
     * already receives it.
     */
    private fun renderMessage(tag: String, message: String): String {
        return if (tag == DEFAULT_TAG) {
            message
        } else {
            "[$tag] $message"
        }
    }

    /**
     * Example: with level INFO (3), DEBUG (4) is dropped because 3 >= 4 is false, while WARN (2)
     * passes.
     */
    private fun shouldLog(level: Level): Boolean {
        return this.level.priority >= level.priority
    }

    fun v(message: String, tag: String = DEFAULT_TAG) {
        if (shouldLog(Level.VERBOSE)) {
            val tree = Timber
            // tag must be set before each log call, because Timber applies it only to the next
            // message.
            tree.tag(DEFAULT_TAG)
            tree.v(renderMessage(tag, message))
        }
    }

    fun d(message: String, tag: String = DEFAULT_TAG) {
        if (shouldLog(Level.DEBUG)) {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.d(renderMessage(tag, message))
        }
    }

    fun i(message: String, tag: String = DEFAULT_TAG) {
        if (shouldLog(Level.INFO)) {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.i(renderMessage(tag, message))
        }
    }

    fun w(message: String, throwable: Throwable? = null, tag: String = DEFAULT_TAG) {
        if (!shouldLog(Level.WARN)) return
        if (throwable != null) {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.w(throwable, renderMessage(tag, message))
        } else {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.w(renderMessage(tag, message))
        }
    }

    fun e(message: String, throwable: Throwable? = null, tag: String = DEFAULT_TAG) {
        if (!shouldLog(Level.ERROR)) return
        if (throwable != null) {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.e(throwable, renderMessage(tag, message))
        } else {
            val tree = Timber
            tree.tag(DEFAULT_TAG)
            tree.e(renderMessage(tag, message))
        }
    }

    /**
     * Priority rises with verbosity.
     */
    enum class Level(val priority: Int) {
        NONE(0),
        ERROR(1),
        WARN(2),
        INFO(3),
        DEBUG(4),
        VERBOSE(5)
    }
}
