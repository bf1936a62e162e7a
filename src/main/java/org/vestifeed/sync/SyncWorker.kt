package org.vestifeed.sync

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppServices
import unnamed.BackgroundTask
import unnamed.syncer
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The background sync: WorkManager runs it every chosen interval while "sync in background" is on. */
class SyncWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /** As a CoroutineWorker starts: the work (runWork) runs on the IO dispatcher through BackgroundTask kind 10. */
    override fun startWork(completion: Continuation<Any?>): Any? = suspend {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, BackgroundTask(this, null, 10) as suspend CoroutineScope.() -> Any?)
    }.startCoroutineUninterceptedOrReturn(completion)

    /** doWork, called with the caller's continuation. */
    fun runWork(completion: Continuation<Any?>): Any? = suspend { doWork() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun doWork(): Result = try {
        // The app's sync, as on startup: for a Miniflux account, its feeds and changed entries.
        AppServices.syncer(applicationContext).sync()
        Result.success()
    } catch (e: IOException) {
        // The server could not be reached: WorkManager tries again after its backoff.
        Result.retry()
    }

    companion object {
        const val WORK_NAME = "background_sync"

        /** Schedules the sync every intervalHours while enabled, or cancels it. */
        @JvmStatic
        fun schedule(context: Context, enabled: Boolean, intervalHours: Long) {
            val workManager = WorkManager.getInstance(context)
            if (enabled) {
                val request = PeriodicWorkRequest(SyncWorker::class.java, intervalHours, TimeUnit.HOURS)
                workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
            } else {
                workManager.cancelUniqueWork(WORK_NAME)
            }
        }
    }
}
