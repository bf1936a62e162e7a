package unnamed;

/** The switch map of AccountType over the cases SettingsFragment writes: 1 local, 2 Miniflux. */
public final class fx0 {
    public static final int[] $SwitchMap$unnamed$ph = new int[AccountType.values().length];

    static {
        $SwitchMap$unnamed$ph[AccountType.LOCAL.ordinal()] = 1;
        $SwitchMap$unnamed$ph[AccountType.MINIFLUX.ordinal()] = 2;
    }

    private fx0() {
    }
}
