// Stand-in name fv0 for androidx.savedstate's SavedStateProvider: it is StateProvider.
package unnamed

typealias fv0 = StateProvider
