package unnamed;

/** The state of a suspended call that can still be resumed. */
public final class ActiveState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }
}
