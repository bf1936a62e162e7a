/*
 * Shows one feed entry: its title, localized publish date, HTML summary, numbered audio enclosures
 * and toolbar actions. The constructor prepares lazily resolved values and the enclosure adapter.
 * onCreateView builds the view binding, and onViewCreated wires the toolbar, enclosure list,
 * scroll and insets listeners and starts two coroutine blocks. showEntry fills the content and
 * tidies the rendered HTML, while showMessage hides the content and shows a message instead. The
 * binding exists only between onCreateView and onDestroyView, so any method that reads it must run
 * inside that window.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.vestifeed.R;

public final class BookmarkedEntryFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; showEntry, showMessage, setBookmarkedIcon
     * and onViewCreated dereference it without a null check.
     */
    public FragmentEntryBinding binding;

    /**
     * Computed on first access by an ArgumentProvider of kind 0 bound to this fragment;
     * loadEnclosures casts its value to String and uses it as the key for both the entry lookup
     * and the link lookup.
     */
    public final Lazy entryIdHolder;

    public final Lazy viewStateHolder;

    /**
     * Built once per fragment instance in the constructor, so the same adapter is reattached each
     * time the view is recreated; loadEnclosures and showEntry both replace its list through
     * submitList.
     */
    public final EnclosureAdapter enclosureAdapter;

    /**
     * LazyKt.lazy defers each provider until its value is first requested, so no provider runs
     * while the fragment is being constructed.
     */
    public BookmarkedEntryFragment() {
        ArgumentProvider entryIdProvider = new ArgumentProvider(0);
        entryIdProvider.fragment = this;
        entryIdHolder = LazyKt.lazy(entryIdProvider);
        ArgumentProvider viewStateProvider = new ArgumentProvider(1);
        viewStateProvider.fragment = this;
        viewStateHolder = LazyKt.lazy(viewStateProvider);
        FragmentCallback enclosureCallback = new FragmentCallback(22);
        enclosureCallback.target = this;
        enclosureAdapter = new EnclosureAdapter(enclosureCallback);
    }

    /**
     * Rebuilds the enclosure list from the database and returns early, leaving the adapter
     * unchanged, when no entry matches the id. Otherwise it keeps links whose rel is an
     * EnclosureRel and whose type starts with "audio", in query order. Example: enclosure links
     * typed audio/mpeg, image/png and audio/ogg give two items, labelled with 1 and 2.
     */
    public final void loadEnclosures() {
        DbQueries entries = Databases.get(requireContext()).entryQueries;
        String entryKey = (String) entryIdHolder.getValue();
        Entry entry = entries.selectById(entryKey);
        if (entry == null) {
            return;
        }
        DbQueries repository = Databases.get(requireContext()).linkQueries;
        String linksKey = (String) entryIdHolder.getValue();
        QueryList links = repository.selectByEntryId(linksKey);
        ArrayList list = new ArrayList();
        for (Object next : links) {
            Link link = (Link) next;
            if (link.rel instanceof EnclosureRel) {
                list.add(next);
            }
        }
        ArrayList list2 = new ArrayList();
        for (Object next2 : list) {
            String str = ((Link) next2).type;
            String path = "audio";
            // The prefix test is case-sensitive, and a link with a null type is dropped.
            if (str != null && StringsKt.startsWith(str, path, false)) {
                list2.add(next2);
            }
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        int index = 0;
        for (Object next3 : list2) {
            int i = index + 1;
            // This can only be true after the int counter overflows past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Link link2 = (Link) next3;
            // Numbering counts only the kept audio links, starting at 1, not their positions in
            // the full link list.
            arrayList.add(new EnclosureItem(entry.feedId, link2, getString(R.string.audio_n, Integer.valueOf(i)), link2.href));
            index = i;
        }
        enclosureAdapter.submitList(arrayList);
    }

    /**
     * Fills the view for a loaded entry. It makes visible the content container and the bookmark,
     * feed settings and share items that showMessage hides. It installs a toolbar listener holding
     * the entry and its links, renders the summary, rebuilds the enclosures from links and shows
     * the open-link button when a text/html alternate link exists.
     */
    public final void showEntry(String title, Entry entry, QueryList links) {
        Menu menu = binding.toolbar.getMenu();
        MenuItem bookmarkItem = menu.findItem(R.id.toggleBookmarked);
        if (bookmarkItem != null) {
            bookmarkItem.setVisible(true);
        }
        MenuItem commentsItem = menu.findItem(R.id.comments);
        if (commentsItem != null) {
            // The comments item is visible only when isNullOrBlank reports false for
            // entry.commentsUrl, but its click listener is installed either way.
            commentsItem.setVisible(!CharSequences.isNullOrBlank(entry.commentsUrl));
            CommentsClickListener commentsListener = new CommentsClickListener();
            commentsListener.fragment = this;
            commentsListener.entry = entry;
            commentsItem.setOnMenuItemClickListener(commentsListener);
        }
        MenuItem feedSettingsItem = menu.findItem(R.id.feedSettings);
        if (feedSettingsItem != null) {
            feedSettingsItem.setVisible(true);
        }
        MenuItem shareItem = menu.findItem(R.id.share);
        if (shareItem != null) {
            shareItem.setVisible(true);
        }
        binding.contentContainer.setVisibility(View.VISIBLE);
        binding.toolbar.setTitle(title);
        EntryMenuListener menuListener = new EntryMenuListener();
        menuListener.fragment = this;
        menuListener.entry = entry;
        menuListener.links = links;
        binding.toolbar.setOnMenuItemClickListener(menuListener);
        setBookmarkedIcon(entry.bookmarked);
        binding.title.setText(entry.title);
        binding.date.setText(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).format(entry.published));
        String summary = entry.summary != null ? entry.summary : entry.contentText;
        // A null summary shows the content text; with neither, empty text is rendered.
        String html = summary == null ? "" : summary;
        HtmlImageGetter imageGetter = new HtmlImageGetter();
        // Legacy mode separates block elements with blank lines, which is why the cleanup below
        // works on runs of newlines; HtmlImageGetter supplies images and no tag handler is passed.
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        // The cast assumes the returned Spanned is a SpannableStringBuilder, because the deletions
        // below need mutable text.
        SpannableStringBuilder stringBuilder = (SpannableStringBuilder) spanned;
        // Collapse runs of blank lines and trim blank lines at both ends
        if (!StringsKt.isBlank(stringBuilder)) {
            // Each pass deletes one newline at the start of the first triple, so "a\n\n\n\nb"
            // becomes "a\n\nb" after two passes.
            while (StringsKt.contains(stringBuilder, "\n\n\n", false)) {
                int index = StringsKt.indexOf(stringBuilder, "\n\n\n", 0, false);
                stringBuilder.delete(index, index + 1);
            }
            while (StringsKt.startsWith(stringBuilder, "\n\n", false)) {
                // Stops at a single leading newline; after collapsing, "\n\n\nx" ends as "\nx".
                stringBuilder.delete(0, 1);
            }
            while (StringsKt.endsWith(stringBuilder, "\n\n", false)) {
                // Deletes the second-to-last character, so the final newline survives; "x\n\n"
                // loses index 1 and becomes "x\n".
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length() - 1);
            }
        }
        TextView summaryView = binding.summaryView;
        // The returned array is a snapshot, so adding and removing spans inside the loop does not
        // change which spans are visited.
        Object[] spans = stringBuilder.getSpans(0, stringBuilder.length() - 1, Object.class);
        for (Object span : spans) {
            // Bullets are rebuilt with the summary view's text colour, and quotes with the date
            // view's colour; both take their sizes from dimension resources truncated to int.
            if (span instanceof BulletSpan) {
                int radius = (int) getResources().getDimension(R.dimen.bullet_radius);
                int gap = (int) getResources().getDimension(R.dimen.bullet_gap);
                int textColor = summaryView.getCurrentTextColor();
                // The old span's start and end are read while it is still attached, because after
                // removeSpan they would no longer be available; the replacement therefore covers
                // the same range.
                stringBuilder.setSpan(new BulletSpan(gap, textColor, radius), stringBuilder.getSpanStart(span),
                        stringBuilder.getSpanEnd(span), 0);
                stringBuilder.removeSpan(span);
            } else if (span instanceof QuoteSpan) {
                int textColor = binding.date.getCurrentTextColor();
                int stripeWidth = (int) getResources().getDimension(R.dimen.quote_stripe_width);
                int gap = (int) getResources().getDimension(R.dimen.quote_gap);
                stringBuilder.setSpan(new QuoteSpan(textColor, stripeWidth, gap), stringBuilder.getSpanStart(span),
                        stringBuilder.getSpanEnd(span), 0);
                stringBuilder.removeSpan(span);
            } else if (span instanceof URLSpan) {
                String url = ((URLSpan) span).getURL();
                // Fragment-only links such as "#part" lose their span, so the text stays but is no
                // longer clickable.
                if (StringsKt.startsWith(url, "#", false)) {
                    stringBuilder.removeSpan(span);
                }
            }
        }
        binding.summaryView.setText(stringBuilder);
        // LinkMovementMethod is what makes the remaining URLSpans respond to taps.
        binding.summaryView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.progress.setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        // Repeats the enclosure filtering and numbering of loadEnclosures on the links passed in
        // instead of querying the database; this copy passes href.toString() as the last argument.
        for (Object next : links) {
            Link link = (Link) next;
            if (link.rel instanceof EnclosureRel) {
                arrayList.add(next);
            }
        }
        ArrayList list = new ArrayList();
        for (Object next2 : arrayList) {
            String str2 = ((Link) next2).type;
            String path = "audio";
            if (str2 != null && StringsKt.startsWith(str2, path, false)) {
                list.add(next2);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object next3 : list) {
            int i = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Link link2 = (Link) next3;
            arrayList3.add(new EnclosureItem(entry.feedId, link2, getString(R.string.audio_n, Integer.valueOf(i)), link2.href.toString()));
            index = i;
        }
        enclosureAdapter.submitList(arrayList3);
        Link htmlLink = null;
        // Takes the first alternate link whose type is exactly "text/html"; when none matches, the
        // button's visibility and listener are left as they were.
        for (Object element : links) {
            Link it = (Link) element;
            if (it.rel instanceof AlternateRel && Intrinsics.areEqual(it.type, "text/html")) {
                htmlLink = it;
                break;
            }
        }
        if (htmlLink != null) {
            binding.fab.show();
            View fabView = binding.fab;
            ClickAction openLink = new ClickAction(1);
            openLink.target = this;
            openLink.argument = htmlLink;
            fabView.setOnClickListener(openLink);
        }
    }

    /**
     * Hides every toolbar menu item and the content container, then shows title through
     * UiExtensions.showMessage with a MessageAction that wraps hide as its callback.
     */
    public final void showMessage(String title, Function0 hide) {
        Menu menu = binding.toolbar.getMenu();
        int i = 0;
        while (i < menu.size()) {
            final int index = i + 1;
            MenuItem item = menu.getItem(i);
            if (item != null) {
                item.setVisible(false);
            } else {
                throw new IndexOutOfBoundsException();
            }
            i = index;
        }
        binding.contentContainer.setVisibility(View.GONE);
        MessageAction dismissAction = new MessageAction(1);
        dismissAction.callback = hide;
        UiExtensions.showMessage(requireContext(), title, dismissAction);
    }

    /**
     * Bookmarked entries get the filled icon and the remove_bookmark title, and the rest get the
     * outlined icon and the bookmark title; nothing happens if the menu or the item is missing.
     */
    public final void setBookmarkedIcon(final boolean bookmarked) {
        Menu menu = binding.toolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.toggleBookmarked);
            if (item != null) {
                if (bookmarked) {
                    item.setIcon(R.drawable.ic_baseline_bookmark_24);
                    item.setTitle(R.string.remove_bookmark);
                } else {
                    item.setIcon(R.drawable.ic_baseline_bookmark_border_24);
                    item.setTitle(R.string.bookmark);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_entry, viewGroup, false);
        int i = R.id.contentContainer;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(view, R.id.contentContainer);
        if (linearLayout != null) {
            i = R.id.date;
            TextView textView = (TextView) ViewFinder.findChild(view, R.id.date);
            if (textView != null) {
                i = R.id.enclosures;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(view, R.id.enclosures);
                if (recyclerView != null) {
                    i = R.id.fab;
                    FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChild(view, R.id.fab);
                    if (fab != null) {
                        i = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(view, R.id.progress);
                        if (progressBar != null) {
                            i = R.id.scrollView;
                            ScrollView scrollView = (ScrollView) ViewFinder.findChild(view, R.id.scrollView);
                            if (scrollView != null) {
                                i = R.id.summaryView;
                                TextView textView2 = (TextView) ViewFinder.findChild(view, R.id.summaryView);
                                if (textView2 != null) {
                                    i = R.id.title;
                                    TextView textView3 = (TextView) ViewFinder.findChild(view, R.id.title);
                                    if (textView3 != null) {
                                        i = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChild(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            FragmentEntryBinding newBinding = new FragmentEntryBinding();
                                            newBinding.contentContainer = linearLayout;
                                            newBinding.date = textView;
                                            newBinding.enclosures = recyclerView;
                                            newBinding.fab = fab;
                                            newBinding.progress = progressBar;
                                            newBinding.scrollView = scrollView;
                                            newBinding.summaryView = textView2;
                                            newBinding.title = textView3;
                                            newBinding.toolbar = toolbar;
                                            binding = newBinding;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last attempted id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the destroyed views from being retained.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView has set binding. It wires toolbar navigation, gives the
        // enclosure list a vertical LinearLayoutManager, the shared adapter and a dp_16 spacing
        // decoration, and launches two blocks. It then installs the scroll and insets listeners.
        super.onViewCreated(view, bundle);
        OwnerClickListener navigationListener = new OwnerClickListener(4);
        navigationListener.target = this;
        binding.toolbar.setNavigationOnClickListener(navigationListener);
        RecyclerView recyclerView = binding.enclosures;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(enclosureAdapter);
        int spacing = recyclerView.getResources().getDimensionPixelSize(R.dimen.dp_16);
        SpacingDecoration decoration = new SpacingDecoration(2);
        decoration.spacing = spacing;
        recyclerView.addItemDecoration(decoration);
        // The first block runs in a scope derived from the fragment and the second in one derived
        // from the view lifecycle owner, so the two are tied to different lifecycles.
        CoroutineUtils.launch(UiExtensions.lifecycleScope(this), null, null, new LaunchBlock(this, null, 4), 3);
        CoroutineUtils.launch(UiExtensions.lifecycleScope(getViewLifecycleOwner()), null, null, new ViewLaunchBlock(this, null, 6), 3);
        // Captured in a local, so the scroll listener holds this binding object directly rather
        // than reading the field that onDestroyView clears.
        final FragmentEntryBinding currentBinding = binding;
        View scrollView = currentBinding.scrollView;
        ScrollListener scrollListener = new ScrollListener();
        scrollListener.binding = currentBinding;
        scrollView.setOnScrollChangeListener(scrollListener);
        MaterialToolbar toolbar = currentBinding.toolbar;
        InsetsListener toolbarInsets = new InsetsListener(27);
        ViewCompatApi.setInsetsListener(toolbar, toolbarInsets);
        ViewCompatApi.setInsetsListener(scrollView, new InsetsListener(28));
        FloatingActionButton floatingActionButton = currentBinding.fab;
        InsetsHandler fabInsets = new InsetsHandler(4);
        fabInsets.owner = this;
        ViewCompatApi.setInsetsListener(floatingActionButton, fabInsets);
    }

}
