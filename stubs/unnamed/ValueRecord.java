// Stand-in for the library's base of the mutable value holders (LongValue).
package unnamed;

public abstract class ValueRecord {
}
