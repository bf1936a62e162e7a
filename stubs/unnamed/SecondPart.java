// Stand-in for the library's second-part type handed out by PartProvider.
package unnamed;

public interface SecondPart {
}
