// Stand-in for Material's ShapePath.LineShadowOperation: the shadow segment of a line, with its angle.
package unnamed;

public final class PathSegment {
    public LineOperation operation;
    public float startX;
    public float startY;

    /** The line's angle in degrees, from atan of its slope (so -90 to 90). */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan((operation.y - startY) / (operation.x - startX)));
    }
}
