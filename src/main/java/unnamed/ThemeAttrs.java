package unnamed;

// Styleable attribute array.
public abstract class ThemeAttrs {
     /**
      * One-element array, so the only styleable index is 0.
      */
     public static final int[] attrs = {2130904236};
}
