// Stand-in for the library's item type that an ItemSource looks up.
package unnamed;

public interface SourceItem {
}
