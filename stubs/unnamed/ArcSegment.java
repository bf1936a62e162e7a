// Stand-in for Material's ShapePath.ArcShadowOperation: the shadow segment of an arc.
package unnamed;

public final class ArcSegment {
    public final ArcOperation operation;

    public ArcSegment(ArcOperation operation) {
        this.operation = operation;
    }
}
