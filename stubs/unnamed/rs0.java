// Stand-in for okhttp3.internal.Util.EMPTY_REQUEST: the empty request body.
package unnamed;

import okhttp3.RequestBody;

public final class rs0 {
    public static final RequestBody a = okhttp3.internal.Util.EMPTY_REQUEST;
}
