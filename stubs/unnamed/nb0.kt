// Stand-in name nb0 for androidx.lifecycle's Lifecycle: it is EventRegistry.
package unnamed

typealias nb0 = EventRegistry
