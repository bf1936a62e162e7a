// Stand-in for okhttp3.Call (okhttp3.internal.connection.RealCall): a request bound to a client.
package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class lp0 {
    public final Call call;
    public lp0(OkHttpClient client, Request request) {
        this.call = client.newCall(request.raw);
    }
}
