// Stand-in for com.google.android.material.materialswitch.MaterialSwitch: the platform Switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * This stub extends the platform Switch, where Material's MaterialSwitch extends appcompat's
 * SwitchCompat.
 */
public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context) {
        this(context, null);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
