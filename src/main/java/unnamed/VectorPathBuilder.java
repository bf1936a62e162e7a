/*
 * Builds a path from line operations while tracking the current point and heading in degrees. Each
 * lineTo records a LineOperation for drawing and a PathSegment. Before adding the segment, it
 * turns the heading to the segment's angle plus 270, inserting an ArcSegment when the turn is at
 * most 180 degrees. applyTo replays only the recorded path operations onto an android Path through
 * a matrix; segments are kept in their own list. reset clears both lists and sets the starting
 * state.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class VectorPathBuilder {
     public float originX;
     public float currentX;
     public float currentY;
     public float rotation;
     public float endAngle;
     public final ArrayList pathOperations;
     // segments
     public final ArrayList segments;

     public VectorPathBuilder() {
          this.pathOperations = new ArrayList();
          this.segments = new ArrayList();
          reset(0.0f, 270.0f, 0.0f);
     }

     public final void rotateTo(float targetAngle) {
          if (this.rotation == targetAngle)
               return;
          // The turn is normalised into 0..360. Going from 350 to 10 gives (10 - 350 + 360) % 360
          // = 20, so a 20-degree arc is added; a turn over 180 adds no arc and leaves rotation as
          // it was.
          float angle = (targetAngle - this.rotation + 360.0f) % 360.0f;
          if (angle > 180.0f)
               return;
          // A zero-length arc at the current point that records only the turn.
          ArcOperation op = new ArcOperation(this.currentX, this.currentY, this.currentX, this.currentY);
          op.startAngle = this.rotation;
          op.sweepAngle = angle;
          ArcSegment segment = new ArcSegment(op);
          this.segments.add(segment);
          this.rotation = targetAngle;
     }

     public final void applyTo(Matrix matrix, Path path) {
          ArrayList operations = this.pathOperations;
          int size = operations.size();
          for (int i = 0; i < size; i++) {
               ((PathOperation)operations.get(i)).applyTo(matrix, path);
          }
     }

     public final void lineTo(float x, float y) {
          LineOperation op = new LineOperation();
          op.x = x;
          op.y = y;
          this.pathOperations.add(op);
          float startX = this.currentX;
          float startY = this.currentY;
          PathSegment segment = new PathSegment();
          segment.operation = op;
          segment.startX = startX;
          segment.startY = startY;
          VarHandle.storeStoreFence();
          // newRotation and produce hold the same value. The heading is set again after the
          // segment is added.
          float newRotation = segment.getAngle() + 270.0f;
          float produce = segment.getAngle() + 270.0f;
          rotateTo(newRotation);
          this.segments.add(segment);
          this.rotation = produce;
          this.currentX = x;
          this.currentY = y;
     }

     /**
      * endAngle is (startRotation + third argument) % 360, so the constructor's reset(0, 270, 0)
      * starts with heading 270 and endAngle 270.
      */
     public final void reset(float startX, float startRotation, float startY) {
          this.originX = startX;
          this.currentX = 0.0f;
          this.currentY = startX;
          this.rotation = startRotation;
          this.endAngle = (startRotation + startY) % 360.0f;
          this.pathOperations.clear();
          this.segments.clear();
     }
}
