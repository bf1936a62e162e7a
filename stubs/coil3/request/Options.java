// Stand-in for Coil's Options: context a, size b, scale c, precision d, key e, file system f, cache policies g/h/i, extras j.
package coil3.request;

import android.content.Context;

import coil3.size.Size;
import unnamed.ow;

public final class Options {
    public Context a;
    public Size b;
    public Object c;
    public Object d;
    public String e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public ow j;
}
