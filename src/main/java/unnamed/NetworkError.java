package unnamed;

/**
 * The body could not be read (an IOException while parsing).
 */
public final class NetworkError extends ErrorResult {
    public Throwable error;
}
