package unnamed;

/** What the account row of the settings screen does. */
public enum AccountAction {
    DELETE_ALL_DATA_AND_LOG_OUT,
    LOG_OUT
}
