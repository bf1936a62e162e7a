// Stand-in for the library's session record built by SessionSupplier.
package unnamed;

import java.util.Map;

public final class Session {
    public Map<String, Object> state;
    public boolean active;
    public String id;
}
