// Stand-in for the library's filter argument type (FilterPredicate).
package unnamed;

public interface FilterArgument {
}
