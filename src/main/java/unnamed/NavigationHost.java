package unnamed;

/** A screen that can move to another screen. */
public interface NavigationHost {
    Navigator getNavigator();
}
