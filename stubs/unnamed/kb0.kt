// Stand-in for androidx.lifecycle's LifecycleOwner: e() is its lifecycle.
package unnamed

interface kb0 {
    fun e(): nb0
}
