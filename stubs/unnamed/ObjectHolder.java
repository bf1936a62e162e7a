// Stand-in for a view binding of a feed row as ClickHandler names it: the row (root) and its actions button (anchor).
package unnamed;

public class ObjectHolder {
    public Object root;
    public Object anchor;
}
