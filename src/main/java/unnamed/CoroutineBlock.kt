/*
 * Renders the settings screen from each emitted state as a coroutine step: invoke copies the state
 * into a fresh instance through create and runs invokeBody. Until an AccountState arrives, the
 * progress view shows and the settings stay hidden. Once one arrives, the rows, switches and click
 * handlers are bound from the fragment's view model. Nothing happens while the fragment has no
 * binding.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import org.vestifeed.R

/** Kind 20: shows each SettingsState of the settings screen as it comes (onEach of its flow). */
class CoroutineBlock(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : KotlinSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    private var state: Any? = null

    /**
     * The second argument is the continuation and the first is the emitted state, which is stored
     * on a new copy so that each emission runs on its own instance.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as Continuation<Any?>, o) as CoroutineBlock).invokeBody(Unit)

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = CoroutineBlock(target, completion, kind).also { it.state = value }

    override fun invokeBody(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        val fragment = target as SettingsFragment
        // With no binding there is nothing to show, so the state is dropped.
        val binding = fragment.binding ?: return Unit
        // Any state other than an AccountState is shown as loading.
        val state = state as? AccountState
        binding.progress.visibility = if (state == null) View.VISIBLE else View.GONE
        binding.settings.visibility = if (state == null) View.GONE else View.VISIBLE
        if (state == null) return Unit
        val model = fragment.getViewModel()
        binding.logOutTitle.text = state.title
        binding.logOutSubtitle.text = state.subtitle
        binding.logOutSubtitle.visibility = if (state.subtitle.isEmpty()) View.GONE else View.VISIBLE
        val switches = listOf(binding.syncOnStartup, binding.showPreviewImages, binding.cropPreviewImages,
            binding.showPreviewText, binding.useBuiltInBrowser)
        switches.forEachIndexed { kind, switch ->
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = model.isChecked(SettingsEvent.KEYS[kind])
            switch.setOnCheckedChangeListener(SettingChangeListener(model.channel, kind))
        }
        val inBackground = model.isChecked(SettingsEvent.KEYS[5])
        binding.syncInBackground.setOnCheckedChangeListener(null)
        binding.syncInBackground.isChecked = inBackground
        binding.syncInBackground.setOnCheckedChangeListener(CheckedChangeHandler().also {
            it.fragment = fragment
            it.binding = binding
        })
        binding.backgroundSyncIntervalButton.visibility = if (inBackground) View.VISIBLE else View.GONE
        binding.backgroundSyncInterval.text = fragment.getString(R.string.n_hours, model.syncIntervalHours())
        // The account row asks before it deletes or logs out (ViewClickDispatcher 5); the interval row
        // opens its dialog (ClickHandler); manage enclosures opens the enclosures screen.
        binding.logOut.setOnClickListener(ViewClickDispatcher(5).also {
            it.target = LogoutState.of(state.account)
            it.payload = fragment
        })
        binding.backgroundSyncIntervalButton.setOnClickListener(ClickHandler(1).also {
            it.first = fragment
            it.second = model.repository
            it.third = IntervalAction().also { action -> action.fragment = fragment }
        })
        binding.manageEnclosures.setOnClickListener {
            val request = NavigationRequest(fragment.navigator)
            request.setDestination(EnclosuresFragment::class.java, null)
            request.commit()
            request.setAddToBackStack(true)
        }
        return Unit
    }
}
