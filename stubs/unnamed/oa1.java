// Stand-in for emoji2's TypefaceEmojiSpan: a replacement span over one emoji, drawn by its rasterizer's text.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class oa1 extends ReplacementSpan {
    public Paint.FontMetricsInt c;
    public na1 d;
    public int e = -1;
    public float f = 1.0f;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(c);
        e = (int) (paint.measureText(text, start, end) * f);
        if (fm != null) {
            fm.ascent = c.ascent;
            fm.descent = c.descent;
            fm.top = c.top;
            fm.bottom = c.bottom;
        }
        return e;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
