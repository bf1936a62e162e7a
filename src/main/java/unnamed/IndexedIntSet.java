/*
 * Ten int slots, with a bitmask that marks which slots have been set.
 */
package unnamed;

public final class IndexedIntSet {
     public final int[] values = new int[10];
     public int mask;

     /**
      * Returns slot 4 when bit 16 (1 << 4) marks it as set, and 0xFFFF otherwise.
      */
     public final int getIndexValue() {
          int value;
          if ((this.mask & 16) != 0) {
               value = this.values[4];
          }
          else {
               value = 0xFFFF;
          }
          return value;
     }

     public final void setIndexValue(int i, int value) {
          // Indexes outside 0..9 are ignored without error.
          if (i < 0 || i >= this.values.length) {
               return;
          }
          this.mask |= 1 << i;
          this.values[i] = value;
     }
}
