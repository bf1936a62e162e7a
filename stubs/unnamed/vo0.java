// Stand-in for appcompat's R.styleable.AppCompatTextView: attribute index 14 is emojiCompatEnabled.
package unnamed;

import org.vestifeed.R;

public final class vo0 {
    public static final int[] i = {
        android.R.attr.textAppearance,
        R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize, R.attr.autoSizePresetSizes,
        R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType, R.attr.drawableBottomCompat,
        R.attr.drawableEndCompat, R.attr.drawableLeftCompat, R.attr.drawableRightCompat,
        R.attr.drawableStartCompat, R.attr.drawableTint, R.attr.drawableTintMode,
        R.attr.drawableTopCompat, R.attr.emojiCompatEnabled,
    };
}
