// Stand-in for com.google.android.material.card.MaterialCardView: a FrameLayout with its content padding (e) and shadow insets (f).
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    public final Rect e = new Rect();
    public final Rect f = new Rect();

    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
