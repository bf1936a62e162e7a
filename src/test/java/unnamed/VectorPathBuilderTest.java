/*
 * Traces VectorPathBuilder's heading, which starts at 270. A line along the heading adds one
 * segment. The 90-degree turn to (10,10) adds an ArcSegment starting at 270 and sweeping 90 before
 * the line, and leaves the heading at 360 rather than 0. reset clears the segments and sets
 * endAngle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VectorPathBuilderTest {

    @Test
    public void turnsUpTo180DegreesAddAnArcBeforeTheLine() {
        VectorPathBuilder path = new VectorPathBuilder();
        assertEquals(270f, path.rotation, 0f);
        path.lineTo(10f, 0f);
        assertEquals(1, path.segments.size());
        assertEquals(270f, path.rotation, 0f);

        path.lineTo(10f, 10f);
        assertEquals(3, path.segments.size());
        ArcSegment arc = (ArcSegment) path.segments.get(1);
        assertEquals(270f, arc.operation.startAngle, 0f);
        assertEquals(90f, arc.operation.sweepAngle, 0f);
        assertTrue(path.segments.get(2) instanceof PathSegment);
        assertEquals(360f, path.rotation, 0f);

        // A turn of 270 degrees adds no arc; the line still sets the heading.
        path.lineTo(0f, 10f);
        assertEquals(4, path.segments.size());
        assertEquals(270f, path.rotation, 0f);
        // Three path operations for four segments, one per line.
        assertEquals(3, path.pathOperations.size());

        path.reset(0f, 270f, 0f);
        assertEquals(0, path.segments.size());
        assertEquals(270f, path.endAngle, 0f);
    }
}
