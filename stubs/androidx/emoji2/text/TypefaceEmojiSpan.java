// Stand-in for emoji2's TypefaceEmojiSpan: a replacement span over one emoji, drawn by its rasterizer's text.
package androidx.emoji2.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TypefaceEmojiSpan extends ReplacementSpan {
    public Paint.FontMetricsInt mTmpFontMetrics;
    public TypefaceEmojiRasterizer mRasterizer;
    public int mWidth = -1;
    public float mRatio = 1.0f;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(mTmpFontMetrics);
        mWidth = (int) (paint.measureText(text, start, end) * mRatio);
        if (fm != null) {
            fm.ascent = mTmpFontMetrics.ascent;
            fm.descent = mTmpFontMetrics.descent;
            fm.top = mTmpFontMetrics.top;
            fm.bottom = mTmpFontMetrics.bottom;
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
