package unnamed;

/** What a click dispatcher tells after running its listener (the result code it completed with). */
public interface CompletionTask {
    void complete(int result);
}
