// Stand-in for the library's item input tested by FilterPredicate kind 0.
package unnamed;

public interface ItemFilterInput {
}
