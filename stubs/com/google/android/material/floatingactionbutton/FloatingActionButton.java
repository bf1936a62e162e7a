// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: a platform ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub only sets VISIBLE, where Material's show animates the button in.
     */
    public void show() {
        setVisibility(VISIBLE);
    }
}
