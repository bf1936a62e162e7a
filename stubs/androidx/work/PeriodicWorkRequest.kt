// Stand-in for androidx.work.PeriodicWorkRequest and ExistingPeriodicWorkPolicy: which worker to run and how often.
package androidx.work

import java.util.concurrent.TimeUnit

class PeriodicWorkRequest(workerClass: Class<out ListenableWorker>, repeatInterval: Long, unit: TimeUnit) {
    @JvmField val workerClassName: String = workerClass.name
    @JvmField val intervalMillis: Long = unit.toMillis(repeatInterval)
}

enum class ExistingPeriodicWorkPolicy { UPDATE }
