// Stand-in for androidx.work.WorkInfo: what the work database holds about one unique work.
package androidx.work

class WorkInfo(
    @JvmField val state: String,
    @JvmField val repeatIntervalMillis: Long,
    @JvmField val periodCount: Int,
    @JvmField val stopReason: Int,
    @JvmField val lastOutcome: String?,
)
