// Stand-in for the context a cancelled slot is reported with (no members are called).
package unnamed;

public interface CancelContext {
}
