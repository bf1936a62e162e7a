// Stand-in for the library's second part (a ny0).
package unnamed;

public class pv implements ny0 {
}
