// Stand-in for ConstraintLayout's solver variable: j holds its strength vector of nine values.
package androidx.constraintlayout.core;

public class SolverVariable {
    public final float[] j = new float[9];
}
