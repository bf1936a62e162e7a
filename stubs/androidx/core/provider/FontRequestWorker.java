// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: a typeface (mTypeface) or a failure reason (mResult, 0 when none).
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontRequestWorker {
    public static final class TypefaceResult {
        public final Typeface mTypeface;
        public final int mResult;

        public TypefaceResult(Typeface typeface, int result) {
            this.mTypeface = typeface;
            this.mResult = result;
        }
    }
}
