// Stand-in for Coil's Size: the size an image is loaded at.
package unnamed;

public final class dy0 {
    public final int width;
    public final int height;

    public dy0(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
