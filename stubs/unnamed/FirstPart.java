// Stand-in for the library's first-part type handed out by PartProvider.
package unnamed;

public interface FirstPart {
}
