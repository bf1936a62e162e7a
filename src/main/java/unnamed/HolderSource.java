package unnamed;

/**
 * A Source that also hands out a Holder.
 */
public interface HolderSource extends Source {

    public abstract Holder holder();
}
