// Stand-in for kotlinx's FlowCollector where its emit is called with an explicit continuation (from state machines
// and Java): emit takes a value and a continuation and returns its result or COROUTINE_SUSPENDED.
package unnamed

import kotlin.coroutines.Continuation

interface Collector {
    fun emit(o: Any?, continuation: Continuation<Any?>?): Any?
}
