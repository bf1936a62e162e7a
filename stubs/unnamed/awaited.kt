// Stand-ins for what BackgroundTask's single-step kinds await: kz (a Flow collected into NopCollector.INSTANCE), z80, m21, b91 (suspending tasks), w90/pg (a Deferred awaited by y).
package unnamed

// Kotlin interfaces: a Java method ending in a Continuation would be seen by Kotlin as a suspend function.
interface kz {
    fun a(collector: Any?, continuation: qj): Any?
}

interface z80 {
    fun a(continuation: qj): Any?
}

interface m21 {
    fun a(continuation: qj): Any?
}

interface b91 {
    fun f(continuation: qj): Any?
}

interface w90 {
    fun y(continuation: qj): Any?
}

interface pg : w90
