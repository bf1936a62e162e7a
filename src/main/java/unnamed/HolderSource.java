/*
 * An okio Source that also exposes a Holder through holder().
 */
package unnamed;

public interface HolderSource extends okio.Source {

    public abstract Holder holder();
}
