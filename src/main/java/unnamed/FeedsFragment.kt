/*
 * Lists the feeds and turns taps into navigation or feed actions. onCreateView sets up the adapter
 * and the toolbar's settings item. onViewCreated then creates the FeedViewModel, whose list states
 * and dialog states come back through the two show methods. The FeedActions overrides handle a
 * row's website, rename and settings choices. The settings choice goes through the model, so the
 * feed is read off the main thread before the settings screen opens.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.vestifeed.R

/**
 * The feed list, the app's first screen: a row per feed opens its entries, the row's button the
 * feed's actions (website, rename, settings), the toolbar's menu the app's settings.
 */
class FeedsFragment : BaseFragment(), FeedActions, NavigationHost {
    @JvmField
    var viewModel: FeedViewModel? = null

    @JvmField
    var adapter: Adapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_feeds, container, false)
        adapter = Adapter(this).also { view.requireViewById<ListView>(R.id.feedsList).adapter = it }
        val toolbar = view.requireViewById<MaterialToolbar>(R.id.feedsToolbar)
        toolbar.setTitle(R.string.app_name)
        // Each tap builds a new NavigationRequest to the settings screen.
        toolbar.menu.add(0, R.id.openSettings, 0, R.string.settings).setOnMenuItemClickListener {
            val request = NavigationRequest(navigator)
            request.setDestination(SettingsFragment::class.java, null)
            request.commit()
            request.setAddToBackStack(true)
            true
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new model is made for each view and tied to viewLifecycleOwner, so its collectors stop
        // when the view is destroyed. It must be set before observe and before the rename and
        // settings actions, which use viewModel!!.
        val model = FeedViewModel(requireContext(), viewLifecycleOwner)
        viewModel = model
        model.observe(this)
        // The list's own update (BackgroundTask kind 4).
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = BackgroundTask(this, null, 4) as suspend CoroutineScope.() -> Unit)
    }

    fun show(state: LoadedFeedListState) {
        // Replaces the whole list and redraws it. The adapter already exists, because onCreateView
        // runs before the model starts publishing.
        adapter!!.items = state.feeds
        adapter!!.notifyDataSetChanged()
    }

    fun show(state: FeedsDialogState) {
        if (state is ShowingFeedSettings) {
            val request = NavigationRequest(navigator)
            // Passes the feed id under the "feedId" key, which the settings screen takes as its
            // argument.
            request.setDestination(FeedSettingsFragment::class.java, Bundles.bundleOf(arrayOf(ObjectPair("feedId", state.feed.id))))
            request.commit()
            request.setAddToBackStack(true)
        }
    }

    override fun openAlternateLink(entry: FeedEntry) {
        // Hands the site's address to whatever app handles a view intent.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entry.alternateLink)))
    }

    override fun rename(entry: FeedEntry) {
        // Inflated without a parent, so the layout's root must itself be the EditText that the
        // cast expects.
        val input = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_feed_title, null) as EditText
        input.setText(entry.title)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel!!.rename(entry, input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun openSettings(entry: FeedEntry) {
        viewModel!!.showSettings(entry)
    }

    /** The rows: the feed's title opens its entries (ViewClickDispatcher 4), the button its actions (ClickHandler 0). */
    class Adapter(private val fragment: FeedsFragment) : BaseAdapter() {
        @JvmField
        var items: List<FeedEntry> = emptyList()

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        /**
         * Row ids are positions in items, not feed ids.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is reused, but its title and both listeners are set again each time,
            // since the row may have shown another feed.
            val row = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_feed, parent, false)
            val entry = items[position]
            row.requireViewById<TextView>(R.id.feedTitle).text = entry.title
            val holder = ItemFeedBinding()
            holder.root = row
            holder.anchor = row.requireViewById<ImageView>(R.id.feedActions)
            // The button's handler holds the row binding, this row's entry and the fragment that
            // runs the chosen action.
            val actions = ClickHandler(0)
            actions.first = holder
            actions.second = entry
            actions.third = fragment
            (holder.anchor as View).setOnClickListener(actions)
            val callback = CallbackHolder(0)
            callback.target = fragment
            // The row tap opens this feed's entries. The feed id travels as FilterItem.filter, and
            // the navigating screen is reached through callback.target.
            val open = ViewClickDispatcher(4)
            open.target = FilterHolder().also { it.callback = callback }
            open.payload = FilterItem().also { it.filter = entry.id }
            row.setOnClickListener(open)
            return row
        }
    }
}
