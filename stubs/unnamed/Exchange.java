// Stand-in for okhttp3.internal.connection.Exchange; only carried along.
package unnamed;

public final class Exchange {
}
