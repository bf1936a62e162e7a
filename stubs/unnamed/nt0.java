// Provisional stand-in for kotlin.Result.Failure: the failure value that kl.o makes.
package unnamed;

import java.io.Serializable;

public final class nt0 implements Serializable {
    public final Throwable exception;

    public nt0(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
