// Provisional stand-in for kotlin.ResultKt (kl.o = createFailure), with only what FeedParser calls.
package unnamed;

public final class kl {

    /** A failure value holding the exception, as Kotlin's Result.failure. */
    public static nt0 o(Throwable exception) {
        return new nt0(exception);
    }

    private kl() {
    }
}
