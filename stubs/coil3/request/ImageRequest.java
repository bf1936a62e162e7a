// Stand-in for Coil's ImageRequest: context, view target, file system, cache policies, scale, precision, extras and defaults.
package coil3.request;

import android.content.Context;

import coil3.Extras;
import coil3.target.ViewTarget;

public final class ImageRequest {
    public Context context;
    public ViewTarget target;
    public Object fileSystem;
    public Object memoryCachePolicy;
    public Object diskCachePolicy;
    public Object networkCachePolicy;
    public Object scale;
    public Object precision;
    public Extras extras = new Extras();
    public Defaults defaults = new Defaults();

    /** The loader's defaults: its extras. */
    public static final class Defaults {
        public Extras extras = new Extras();
    }
}
