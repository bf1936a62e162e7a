// Stand-in for the library's coordinator: target is its lock or executor; current/next the shown and queued records.
package unnamed;

public class Coordinator {
    public Object target;
    public TimeoutRecord current;
    public TimeoutRecord next;

    /** Takes the record out of its slot and tells its callback why (event). */
    public boolean cancel(TimeoutRecord record, int event) {
        if (current == record) {
            current = null;
        } else if (next == record) {
            next = null;
        }
        if (record.callback == null) {
            return false;
        }
        record.callback.accept(event);
        return true;
    }
}
