package unnamed;

/** A row of the work database's preferences: a key and its long value. */
public final class WorkRecord {
    public final String key;
    public final Long value;

    public WorkRecord(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
