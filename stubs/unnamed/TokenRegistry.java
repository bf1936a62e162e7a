// Stand-in for WorkManager's StartStopTokens: one token per work key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TokenRegistry {
    public final Map<WorkKey, WorkToken> tokens = new HashMap<>();

    /** The key's token, made on first request. */
    public WorkToken getToken(WorkKey key) {
        return tokens.computeIfAbsent(key, WorkToken::new);
    }

    public WorkToken removeToken(WorkKey key) {
        return tokens.remove(key);
    }
}
