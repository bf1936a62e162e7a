package unnamed;

/** The settings screen before the account is read. */
public final class LoadingState implements SettingsState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
