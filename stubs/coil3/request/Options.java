// Stand-in for Coil's Options: context, size, scale, precision, disk cache key, file system, cache policies and extras.
package coil3.request;

import android.content.Context;

import coil3.Extras;
import coil3.size.Size;

public final class Options {
    public Context context;
    public Size size;
    public Object scale;
    public Object precision;
    public String diskCacheKey;
    public Object fileSystem;
    public Object memoryCachePolicy;
    public Object diskCachePolicy;
    public Object networkCachePolicy;
    public Extras extras;
}
