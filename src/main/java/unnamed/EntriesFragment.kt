/*
 * Shows entry rows in a ListView. onViewCreated reads the rows and app settings on the IO
 * dispatcher and turns them into EntryItem objects through FeedSuspendAction kind 2. It then hands
 * them to the Adapter back in the lifecycle scope. The Adapter binds each EntryItem to an
 * item_entry view and gives the row a click dispatcher.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.vestifeed.R
import java.time.format.DateTimeFormatter

/** The entries list: the "filter" argument's feed (all feeds without one), newest first. */
class EntriesFragment : BaseFragment(), NavigationHost {
    @JvmField
    var adapter: Adapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_entries, container, false)
        // The adapter is created with each view and attached before any data arrives, so the list
        // starts empty.
        adapter = Adapter(this).also { view.requireViewById<ListView>(R.id.entriesList).adapter = it }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or value gives null, which selectAdapterRows reads as all feeds.
        val feedId = (arguments?.getSerializable("filter") as FilterArgs?)?.value
        viewLifecycleOwner.lifecycleScope.launch {
            // Database reads and row conversion run off the main thread; the launch belongs to the
            // view's lifecycle scope, so it is cancelled with the view.
            val items = withContext(Dispatchers.IO) {
                val db = Databases.get(requireContext())
                FeedSuspendAction(db.entries.selectAdapterRows(feedId), this@EntriesFragment, entriesSettings(db.settings), null, 2).invoke(null, null)
            }
            @Suppress("UNCHECKED_CAST")
            adapter!!.items = items as List<EntryItem>
            // The list is replaced whole, so every row is redrawn.
            adapter!!.notifyDataSetChanged()
        }
    }

    /** The rows; a click opens the entry (ViewClickDispatcher 0). */
    class Adapter(@JvmField val fragment: EntriesFragment) : BaseAdapter() {
        @JvmField
        var items: List<EntryItem> = emptyList()

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        /**
         * Item ids are just positions, so they shift whenever the list changes.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are reused, and every view field is set below on each call, so a recycled row
            // keeps nothing from its last item.
            val row = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
            val item = items[position]
            // The image shows only when the item enables it and a URL is present; a null or empty
            // URL hides it.
            row.requireViewById<View>(R.id.entryImage).visibility =
                if (item.showPreviewImage && !item.imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            row.requireViewById<TextView>(R.id.entryTitle).text = item.title
            row.requireViewById<TextView>(R.id.entrySubtitle).text = item.subtitle
            val summary = row.requireViewById<TextView>(R.id.entrySummary)
            summary.visibility = if (item.showSummary && !item.summary.isNullOrBlank()) View.VISIBLE else View.GONE
            // The text is set even when the view is hidden; HTML summaries are parsed in compact
            // mode, and a null one counts as empty.
            summary.text = if (item.summaryHtml) Html.fromHtml(item.summary ?: "", Html.FROM_HTML_MODE_COMPACT) else item.summary
            val open = ViewClickDispatcher(0)
            open.target = EntryMenuHolder().also { it.fragmentHolder = this }
            open.payload = EntryMenuItem().also {
                it.entryId = item.id
                // Both fields take the feed's open-in-browser flag.
                it.useExternalLinks = item.openInBrowser
                it.openInBrowser = item.openInBrowser
            }
            row.setOnClickListener(open)
            return row
        }
    }

    companion object {
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

        /** The app's switches that shape entry rows ("true" turns one on). */
        @JvmStatic
        fun entriesSettings(settings: SettingsStore) = EntriesSettings().also {
            // Only the exact string "true" turns a switch on; null or any other value leaves it
            // off.
            it.showPreviewImages = settings.get("show_preview_images") == "true"
            it.cropPreviewImages = settings.get("crop_preview_images") == "true"
            it.showSummaries = settings.get("show_preview_text") == "true"
        }
    }
}
