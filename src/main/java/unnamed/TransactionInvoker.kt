/*
 * Serves as a Collector whose emit either runs work in a Room transaction and emits that result to
 * delegate, or hands off to ReadTransactionStep.runThenEmit. delegate, database and work must be
 * set before emit is called, because each is cast at the point of use. In mode 0 a
 * TransactionInvokerContinuation frame carries the downstream collector across a suspension. Its
 * label moves to 1 before performSuspending and to 2 before the downstream emit.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.room.util.performSuspending
import androidx.work.impl.WorkDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * mode picks the body of emit. 0 runs performSuspending on database and work and then passes its result to
 * delegate. Any other value hands everything to ReadTransactionStep.runThenEmit.
 */
class TransactionInvoker(
    @JvmField val mode: Int,
) : Collector {
    /**
     * Cast to Collector in both modes; in mode 0 it receives the transaction result.
     */
    @JvmField
    var delegate: Any? = null

    @JvmField
    var database: Any? = null

    /**
     * Cast to a one-argument function in mode 0 and to a two-argument function in other modes.
     */
    @JvmField
    var work: Function<Any?>? = null

    override fun emit(o: Any?, continuation: Continuation<Any?>?): Any? { return when (mode) {
        0 -> {
            // A frame that is being resumed carries the sign bit in its label.
            val frame: TransactionInvokerContinuation =
                if (continuation is TransactionInvokerContinuation &&
                    (continuation.label and Int.MIN_VALUE) != 0
                ) {
                    // Clearing the bit restores the step, so Int.MIN_VALUE + 1 becomes 1. Reusing
                    // the frame keeps the downstream that was saved before suspending.
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    // A fresh frame wraps the caller's continuation and starts at step 0.
                    TransactionInvokerContinuation(this, continuation)
                }
            var result = frame.result
            val suspended = COROUTINE_SUSPENDED
            val downstream: Collector
            when (frame.label) {
                0 -> {
                    CoroutineUtils.throwOnFailure(result)
                    downstream = delegate as Collector
                    // Saved in the frame so that a resume at step 1 reads it from there.
                    frame.downstream = downstream
                    frame.label = 1
                    result = performSuspending(
                        database as WorkDatabase,
                        true,
                        work as (SQLiteDatabase) -> Any?,
                        frame
                    )
                    if (result === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    downstream = frame.downstream
                    CoroutineUtils.throwOnFailure(result)
                }
                2 -> {
                    CoroutineUtils.throwOnFailure(result)
                    return Unit
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // The frame drops its downstream reference before emitting, and label 2 makes a resume
            // after emit end with Unit.
            frame.downstream = null
            frame.label = 2
            if (downstream.emit(result, frame) === suspended) suspended else Unit
        }
        else -> {
            // Only this mode passes the emitted value o on.
            val result = ReadTransactionStep.runThenEmit(delegate as Collector, o, database, work as (SQLiteDatabase, Any?) -> Any?, continuation)
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    } }
}
