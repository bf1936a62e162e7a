// Stand-in for com.google.android.material.appbar.MaterialToolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
    public MaterialToolbar(Context context) {
        this(context, null);
    }

    /**
     * Unlike Material's, this stub applies no toolbarStyle default and no Material theme overlay;
     * it only hands attrs to Toolbar.
     */
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
