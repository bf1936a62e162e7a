// Stand-in for the library's node input tested by FilterPredicate's other kinds.
package unnamed;

public interface NodeFilterInput {
}
