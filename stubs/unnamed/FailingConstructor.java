// Stand-in for Gson's object constructor that can't construct: create() fails with the message.
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class FailingConstructor implements ObjectConstructor<Object> {
    public final String message;

    public FailingConstructor(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
