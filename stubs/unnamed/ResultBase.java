// Stand-in for the library's abstract result type that EmptyResult extends (named apart from kotlin.Result, which the package's Kotlin files use).
package unnamed;

public abstract class ResultBase {
}
