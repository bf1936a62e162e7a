// Stand-in for Coil's Options: context a, size b, scale c, precision d, key e, file system f, cache policies g/h/i, extras j.
package unnamed;

import android.content.Context;

public final class mm0 {
    public Context a;
    public dy0 b;
    public Object c;
    public Object d;
    public String e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public ow j;
}
