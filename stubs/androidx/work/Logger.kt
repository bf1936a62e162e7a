// Stand-in for WorkManager's Logger (get() the logger, error() an error), on android.util.Log.
package androidx.work

import android.util.Log

class Logger private constructor() {
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    companion object {
        private val logger = Logger()

        @JvmStatic
        fun get(): Logger = logger
    }
}
