package unnamed;

/**
 * Bad XML, or a feed whose structure the parser rejects.
 */
public final class Failure extends ErrorResult {
    public Throwable error;
}
