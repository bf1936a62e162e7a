// Stand-in name hv0 for androidx.savedstate's SavedStateRegistryImpl: it is StateRegistry, its fields under their short names.
package unnamed

import android.os.Bundle

typealias hv0 = StateRegistry

/** The lock guarding the providers. */
val StateRegistry.c: Any
    get() = lock

/** The providers by key. */
@Suppress("UNCHECKED_CAST")
val StateRegistry.d: MutableMap<String, fv0>
    get() = providers as MutableMap<String, fv0>

/** The restored bundle, until its keys are consumed. */
var StateRegistry.f: Bundle?
    get() = restoredState
    set(value) {
        restoredState = value
    }

/** Whether restoring has happened. */
val StateRegistry.g: Boolean
    get() = restored

/** Whether saving state is still allowed. */
val StateRegistry.h: Boolean
    get() = allowingSave
