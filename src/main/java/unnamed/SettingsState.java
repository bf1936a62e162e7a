package unnamed;

/** What the settings screen shows: LoadingState, then an AccountState. */
public interface SettingsState {
}
