// Stand-in for WorkManager's Logger (ce0, d() the logger, c() an error) and WorkerWrapper's log tag (kg1.a), on android.util.Log.
package unnamed

import android.util.Log

class ce0 private constructor() {
    fun c(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    companion object {
        private val logger = ce0()

        @JvmStatic
        fun d(): ce0 = logger
    }
}

object kg1 {
    @JvmField
    val a = "WM-WorkerWrapper"
}
