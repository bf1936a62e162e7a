package unnamed;

/** The enclosures screen before its list is loaded. */
public enum InitialState {
    INITIAL
}
