package unnamed;

/** The switch map of AccountType over the cases SettingsFragment writes: 1 local, 2 Miniflux. */
public final class AccountTypeSwitch {
    public static final int[] caseByOrdinal = new int[AccountType.values().length];

    static {
        caseByOrdinal[AccountType.LOCAL.ordinal()] = 1;
        caseByOrdinal[AccountType.MINIFLUX.ordinal()] = 2;
    }

    private AccountTypeSwitch() {
    }
}
