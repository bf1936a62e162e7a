// Stand-in for Snackbar's SnackbarManager.SnackbarRecord: a shown item's dismiss callback.
package unnamed;

import java.util.function.IntConsumer;

public final class TimeoutRecord {
    public final IntConsumer callback;

    public TimeoutRecord(IntConsumer callback) {
        this.callback = callback;
    }
}
