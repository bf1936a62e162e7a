// Stand-in for the library's first part (a cy0).
package unnamed;

public class ov implements cy0 {
}
