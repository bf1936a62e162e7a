// Stand-in for com.google.gson.internal.ObjectConstructor: create() makes a new instance.
package unnamed;

public interface zk0 {
    Object create();
}
