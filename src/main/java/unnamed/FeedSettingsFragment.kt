/*
 * Shows one feed's blocked words and preview-image choice, and opens a dialog for each when its
 * row is tapped. onCreateView inflates the layout and keeps the two value views. onViewCreated
 * then loads the feed off the main thread and fills them in. previewImages holds the choice last
 * shown, so the preview dialog opens with it. showPreviewImages is the one place where both that
 * field and its text change.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.vestifeed.R

/** A feed's settings ("feedId" argument): blocked words and preview images, each changed in a dialog. */
class FeedSettingsFragment : BaseFragment() {
    @JvmField
    val feedId = lazy(FeedIdProvider(0).also { it.host = this })

    @JvmField
    var blockedWordsBinding: BlockedWordsBinding? = null

    private var previewImagesValue: TextView? = null
    private var previewImages: Boolean? = null

    fun database(): Databases = Databases.get(requireContext())

    fun viewOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_feed_settings, container, false)
        blockedWordsBinding = BlockedWordsBinding().also { it.textView = view.findViewById(R.id.blockedWordsValue) }
        previewImagesValue = view.findViewById(R.id.previewImagesValue)
        // Each dialog opens with the value the row shows now.
        view.requireViewById<View>(R.id.blockedWordsRow).setOnClickListener { row ->
            val open = ViewClickDispatcher(2)
            open.target = this
            // Undoes the display spacing before the dialog opens: "a, b" gives "a,b".
            open.payload = normalizeBlockedWords(blockedWordsBinding!!.textView.text.toString())
            open.onClick(row)
        }
        view.requireViewById<View>(R.id.previewImagesRow).setOnClickListener { row ->
            val open = ViewClickDispatcher(3)
            open.target = this
            open.payload = previewImages
            open.onClick(row)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Reads on the IO dispatcher. An unknown id ends the load and leaves both rows as
            // inflated.
            val feed = withContext(Dispatchers.IO) { database().feeds.selectById(feedId.value as String) } ?: return@launch
            // Stored words are comma-joined with no spaces. A space is added for display, so "a,b"
            // shows as "a, b".
            blockedWordsBinding!!.textView.text = feed.extBlockedWords.replace(",", ", ")
            showPreviewImages(feed.extShowPreviewImages)
        }
    }

    /** Shows the preview-images choice: show, hide, or follow the app's settings (null). */
    fun showPreviewImages(value: Boolean?) {
        // Kept so that a later tap on the row opens the dialog at this value.
        previewImages = value
        previewImagesValue?.setText(
            when (value) {
                true -> R.string.show
                false -> R.string.hide
                null -> R.string.follow_settings
            },
        )
    }

    companion object {
        /** Comma-separated words, each trimmed, empty ones dropped: " a , b," gives "a,b". */
        @JvmStatic
        fun normalizeBlockedWords(text: String): String =
            text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")
    }
}
