// Stand-in for OkHttp's response source slot of a Response; only carried along.
package unnamed;

public final class ResponseSource {
}
