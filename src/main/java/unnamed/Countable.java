/*
 * Function type that also reports an integer count through count().
 */
package unnamed;

public interface Countable extends FunctionType {
   int count();
}
