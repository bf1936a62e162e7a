// Stand-in for Room's DBUtil.performSuspending: a block run on the work database in a transaction, on the IO
// dispatcher (called with an explicit continuation).
@file:JvmName("DBUtil")

package androidx.room.util

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun performSuspending(database: WorkDatabase, readOnly: Boolean, block: (SQLiteDatabase) -> Any?, completion: Continuation<Any?>?): Any? =
    suspend { withContext(Dispatchers.IO) { database.run(readOnly, true, block) } }.startCoroutineUninterceptedOrReturn(completion!!)
