// Stand-in for Material's ShapePath.PathLineOperation: a line to (x, y), transformed by the matrix.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineOperation extends PathOperation {
    public float x;
    public float y;

    @Override
    public void applyTo(Matrix matrix, Path path) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(x, y);
        path.transform(matrix);
    }
}
