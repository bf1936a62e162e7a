package unnamed;

/** An entry row's click target: the list adapter, which knows its screen. */
public final class EntryMenuHolder {
    public EntriesFragment.Adapter fragmentHolder;
}
