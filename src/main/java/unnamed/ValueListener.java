package unnamed;

/** Marks a listener that takes values handed to it (ResultCallback). */
public interface ValueListener {
}
