// Stand-in for OkHttp's trailers source; EMPTY stands for no trailers.
package unnamed;

public final class Trailers {
    public static final Trailers EMPTY = new Trailers();
}
