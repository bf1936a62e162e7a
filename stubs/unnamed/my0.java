// Stand-in for ConstraintLayout's solver variable: j holds its strength vector of nine values.
package unnamed;

public class my0 {
    public final float[] j = new float[9];
}
