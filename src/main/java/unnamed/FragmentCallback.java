package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The enclosure rows' buttons: kind 21 on the enclosures screen (LocalNetworkCoroutine: the
 * permission check, then the download; or the delete), kind 22 on the entry screen
 * (DownloadCoroutine 1 downloads, 0 deletes).
 */
public final class FragmentCallback implements EnclosureAdapter.Callback {
    public final int kind;
    public BaseFragment target;

    public FragmentCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onEnclosureAction(EnclosureItem item, boolean download) {
        LifecycleOwner owner = target.getViewLifecycleOwner();
        Object block;
        if (kind == 21) {
            EnclosuresFragment fragment = (EnclosuresFragment) target;
            block = download ? new LocalNetworkCoroutine(item.link, fragment, null) : new LocalNetworkCoroutine(fragment, item.link, null);
        } else {
            block = new DownloadCoroutine((BookmarkedEntryFragment) target, item.link, null, download ? 1 : 0);
        }
        CoroutineUtils.launch(UiExtensions.lifecycleScope(owner), null, null, (kotlin.jvm.functions.Function2) block, 3);
    }
}
