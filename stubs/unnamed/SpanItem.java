// Stand-in for StaggeredGridLayoutManager's FullSpanItem: a span record at an adapter position.
package unnamed;

public final class SpanItem {
    public int position;
}
