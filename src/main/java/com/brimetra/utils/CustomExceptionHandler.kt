package com.brimetra.utils

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was the default before this one,
 * so the app still stops as usual.
 */
class CustomExceptionHandler(context: Context) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CustomExceptionHandler", "Uncaught exception in " + thread.name, throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
