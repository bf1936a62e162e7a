// Stand-in for Coil's ImageRequest: context a, view target c, file system f, cache policies j/k/l, scale q, precision r, extras s, defaults u.
package coil3.request;

import android.content.Context;
import android.view.View;

import unnamed.ow;

public final class ImageRequest {
    public Context a;
    public Target c;
    public Object f;
    public Object j;
    public Object k;
    public Object l;
    public Object q;
    public Object r;
    public ow s = new ow();
    public Defaults u = new Defaults();

    /** A view target: the view (d) the image goes into. */
    public static final class Target {
        public final View d;

        public Target(View view) {
            this.d = view;
        }
    }

    /** The loader's defaults: its extras (n). */
    public static final class Defaults {
        public ow n = new ow();
    }
}
