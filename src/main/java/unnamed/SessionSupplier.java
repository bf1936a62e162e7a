/*
 * Builds a new active Session on each get call, carrying sessionId and a state from
 * Sessions.newState().
 */
package unnamed;

import java.util.function.Supplier;

public final class SessionSupplier implements Supplier {

    public String sessionId;

    @Override
    public final Object get() {
        String id = this.sessionId;
        Session session = new Session();
        session.state = Sessions.newState();
        session.active = true;
        session.id = id;
        return session;
    }
}
