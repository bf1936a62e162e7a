/*
 * Value record holding one mutable long.
 */
package unnamed;

public final class LongValue extends ValueRecord {
   public long value;
}
