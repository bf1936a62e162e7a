// Stand-in for kotlin's EmptyList: c is emptyList(), typed so Kotlin callers can pass it as any List.
package unnamed

object vr {
    @JvmField
    val c: List<Nothing> = emptyList()
}
