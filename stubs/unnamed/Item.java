// Stand-in for the library's list item type reported to an ItemListener.
package unnamed;

public interface Item {
}
