package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The enclosures screen's lazy values: kind 0 its FeedUpdater, kind 1 its EnclosureDownloader,
 * which reloads the list after each change.
 */
public final class LazyFactory implements Function0 {
    public final int kind;
    public EnclosuresFragment target;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Context context = target.requireContext();
        if (kind == 0) {
            return new FeedUpdater(context, AppServices.of(context));
        }
        EnclosureDownloader downloader = new EnclosureDownloader(context, UiReports.sharedHttpClient(context));
        downloader.onChange = () -> UiCollector.showEnclosures(target);
        return downloader;
    }
}
