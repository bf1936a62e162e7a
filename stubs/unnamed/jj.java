// Stand-in for Gson's object constructor that can't construct: create() fails with the message.
package unnamed;

import com.google.gson.JsonIOException;

public final class jj implements zk0 {
    public final String message;

    public jj(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object create() {
        throw new JsonIOException(message);
    }
}
