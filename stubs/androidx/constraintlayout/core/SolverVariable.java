// Stand-in for ConstraintLayout's solver variable: mGoalStrengthVector holds its goal strength vector of MAX_STRENGTH values.
package androidx.constraintlayout.core;

public class SolverVariable {
    public static final int MAX_STRENGTH = 9;

    public final float[] mGoalStrengthVector = new float[MAX_STRENGTH];
}
