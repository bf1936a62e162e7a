package unnamed;

// Callback for scroll limit and scroll progress events.
public interface ScrollCallback {

     void onScrollLimit(int direction, int startY, int endY, boolean isHaveScrollLimit);

     void onScrollProgress(int direction, int startY, int endY, int scroll);
}
