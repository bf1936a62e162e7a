package unnamed;

/**
 * A ParseResult that carries no feed: Failure, NetworkError, UnknownFeed or UnsupportedMediaType.
 */
public abstract class ErrorResult extends ParseResult {
}
