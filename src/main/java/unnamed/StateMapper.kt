/*
 * Runs as a coroutine step that takes one emitted value and shows it on the enclosures screen:
 * while the value is not a list the progress shows, and otherwise the progress hides and the list
 * goes to the adapter.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation

/** Kind 2: shows each state of the enclosures screen: the progress until its list is loaded, then the rows. */
class StateMapper(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    private var state: Any? = null

    /**
     * Each call builds a new instance that carries the value, so one emission's value does not
     * overwrite another's.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o) as StateMapper).invokeBody(Unit)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = StateMapper(target, completion, kind).also { it.state = value }

    @Suppress("UNCHECKED_CAST")
    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        val fragment = target as EnclosuresFragment
        // When the bindings are null, nothing is shown and the value is dropped.
        val bindings = fragment.bindings ?: return Unit
        val items = state as? List<EnclosureItem>
        bindings.progress!!.visibility = if (items == null) View.VISIBLE else View.GONE
        if (items != null) fragment.adapter.submitList(items)
        return Unit
    }
}
