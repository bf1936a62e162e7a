// Stand-in for the library's filter owner that FilterPredicate asks to match items and nodes.
package unnamed;

public interface FilterOwner {
    boolean matchesItem(FilterArgument argument, ItemFilterInput input);

    boolean matchesNode(FilterArgument argument, NodeFilterInput input);
}
