// Stand-in for Coil's Size: the size an image is loaded at.
package coil3.size;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
