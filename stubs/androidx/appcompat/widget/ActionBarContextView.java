// Stand-in for androidx.appcompat.widget.ActionBarContextView: the action mode bar's title, subtitle and custom view.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.OverflowMenuPresenter;

public class ActionBarContextView extends FrameLayout {
    /** The overflow presenter, when the bar has one. */
    public OverflowMenuPresenter f;
    /** Whether the title may be dropped when space runs out. */
    public boolean u;
    private CharSequence title;
    private CharSequence subtitle;
    private View customView;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        requestLayout();
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        requestLayout();
    }

    public void setCustomView(View view) {
        if (customView != null) {
            removeView(customView);
        }
        customView = view;
        if (view != null) {
            addView(view);
        }
        requestLayout();
    }

    public void setTitleOptional(boolean titleOptional) {
        if (titleOptional != u) {
            requestLayout();
        }
        u = titleOptional;
    }
}
