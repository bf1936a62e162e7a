// Stand-in for Coil's ImageRequest.getExtra: the request's value for a key, else the defaults', else the key's default.
package unnamed;

import coil3.request.ImageRequest;

public final class t80 {
    public static Object E(ImageRequest request, v1 key) {
        Object value = request.extras.a.get(key);
        if (value == null) {
            value = request.defaults.extras.a.get(key);
        }
        return value != null ? value : key.a;
    }
}
