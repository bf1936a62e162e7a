// Stand-in for Coil's Extras.Key: a key of an image request's extras, with its default value (a).
package unnamed;

public final class v1 {
    public final Object a;

    public v1(Object defaultValue) {
        this.a = defaultValue;
    }
}
