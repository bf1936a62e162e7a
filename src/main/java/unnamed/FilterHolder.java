package unnamed;

/** A filter row's click target; callback.target is the screen that navigates. */
public final class FilterHolder {
    public CallbackHolder callback;
}
