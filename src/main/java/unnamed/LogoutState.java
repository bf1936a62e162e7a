package unnamed;

/** The account row's action, as its click listener reads it. */
public final class LogoutState {
    public static final class Holder {
        public AccountAction action;
    }

    public final Holder holder = new Holder();

    /** The action the account's type offers: a local account deletes all data, a Miniflux one logs out. */
    public static LogoutState of(Account account) {
        LogoutState state = new LogoutState();
        state.holder.action = account.type == AccountType.MINIFLUX ? AccountAction.LOG_OUT : AccountAction.DELETE_ALL_DATA_AND_LOG_OUT;
        return state;
    }
}
