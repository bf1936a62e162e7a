package unnamed

import android.widget.Toast
import kotlin.coroutines.Continuation

/**
 * Takes values for a screen (a FlowCollector's emit): kind 0 shows each app update as a
 * message; kind 1 (the enclosures screen) gets the entry count after an update and reloads its list.
 */
class UiCollector(@JvmField val kind: Int) : Collector {
    @JvmField
    var owner: Any? = null

    override fun emit(o: Any?, continuation: Continuation<Any?>?): Any? {
        if (kind == 1) {
            showEnclosures(owner as EnclosuresFragment)
        } else {
            Toast.makeText((owner as BaseFragment).requireContext(), o.toString(), Toast.LENGTH_SHORT).show()
        }
        return Unit
    }

    companion object {
        /** Loads the enclosure rows into the enclosures screen's state. */
        @JvmStatic
        fun showEnclosures(fragment: EnclosuresFragment) {
            fragment.stateFlow.value = EnclosureList.load(fragment.requireContext())
        }
    }
}
