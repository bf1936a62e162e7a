// Stand-in for com.google.android.material.button.MaterialButton: a Button with the animated value its property reads and writes.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private float animatedValue;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static float a(MaterialButton button) {
        return button.animatedValue;
    }

    public static void b(MaterialButton button, float value) {
        button.animatedValue = value;
        button.requestLayout();
    }
}
