package unnamed;

/** The settings screen for an account: the account row's title and subtitle. */
public final class AccountState implements SettingsState {
    public Account account;
    public String title;
    public String subtitle;
}
