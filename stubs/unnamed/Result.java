// Stand-in for the library's abstract result type that EmptyResult extends.
package unnamed;

public abstract class Result {
}
