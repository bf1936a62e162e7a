package unnamed;

/** Gets the answer to a launched request. */
public interface ResultListener {
    void onResult(Object result);
}
