// Stand-in for a named task whose runTask returns the delay before its next run (-1: none).
package unnamed;

public abstract class NamedTask {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public abstract long runTask();
}
