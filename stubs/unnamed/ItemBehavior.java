// Stand-in for CoordinatorLayout.Behavior, the behaviour a child's layout params carry.
package unnamed;

public abstract class ItemBehavior {
}
