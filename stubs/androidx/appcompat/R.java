// Stand-in for appcompat's R.styleable.AppCompatTextView: attribute index 14 is emojiCompatEnabled.
package androidx.appcompat;

public final class R {
    public static final class styleable {
        public static final int[] AppCompatTextView = {
            android.R.attr.textAppearance,
            org.vestifeed.R.attr.autoSizeMaxTextSize, org.vestifeed.R.attr.autoSizeMinTextSize, org.vestifeed.R.attr.autoSizePresetSizes,
            org.vestifeed.R.attr.autoSizeStepGranularity, org.vestifeed.R.attr.autoSizeTextType, org.vestifeed.R.attr.drawableBottomCompat,
            org.vestifeed.R.attr.drawableEndCompat, org.vestifeed.R.attr.drawableLeftCompat, org.vestifeed.R.attr.drawableRightCompat,
            org.vestifeed.R.attr.drawableStartCompat, org.vestifeed.R.attr.drawableTint, org.vestifeed.R.attr.drawableTintMode,
            org.vestifeed.R.attr.drawableTopCompat, org.vestifeed.R.attr.emojiCompatEnabled,
        };
        public static final int AppCompatTextView_emojiCompatEnabled = 14;
    }
}
