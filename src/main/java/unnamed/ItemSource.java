/*
 * Provides SourceItem values by fraction, by state array, all at once, or the current one.
 */
package unnamed;

public interface ItemSource {
    public SourceItem forFraction(float fraction);

    public SourceItem forState(int[] state);

    public SourceItem[] all();

    public SourceItem current();

    public boolean isStateful();
}
