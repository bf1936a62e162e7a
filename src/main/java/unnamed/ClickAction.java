package unnamed;

import android.view.View;

/** Kind 1: the entry screen's button, opening the entry's link (argument) as the screen's state says. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public BookmarkedEntryFragment target;
    public Link argument;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EntryViewState state = (EntryViewState) target.viewStateHolder.getValue();
        Browser.openInBrowser(target, argument.href, state.openInBrowser);
    }
}
