package unnamed

/** Kind 6: fills the entry screen's enclosure list once its view is there. */
class ViewLaunchBlock(@JvmField val target: Any?, completion: qj?, @JvmField val kind: Int) : c21(2, completion), (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? = (k(o1 as qj, o) as ViewLaunchBlock).n(Unit)

    override fun k(completion: qj, value: Any?): qj = ViewLaunchBlock(target, completion, kind)

    override fun n(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        (target as BookmarkedEntryFragment).loadEnclosures()
        return Unit
    }
}
