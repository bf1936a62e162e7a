// Stand-in for okhttp3.Handshake (TLS handshake of a response); only carried along.
package unnamed;

public final class Handshake {
}
