/*
 * Immutable pair of two nullable values, with value-based equality, a matching hash code and a
 * "(first, second)" string form.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

// Pair of two objects.
public final class ObjectPair implements Serializable {
     public final Object first;
     public final Object second;

     public ObjectPair(Object first, Object second) {
          this.first = first;
          this.second = second;
     }

     @Override
     public final boolean equals(Object other) {
          if (this == other)
               return true;
          if (!(other instanceof ObjectPair))
               return false;
          ObjectPair pair = (ObjectPair)other;
          // areEqual treats two nulls as equal and otherwise compares with equals.
          if (!Intrinsics.areEqual(this.first, pair.first))
               return false;
          if (!Intrinsics.areEqual(this.second, pair.second))
               return false;
          return true;
     }

     @Override
     public final int hashCode() {
          // Null parts hash as 0. For example, a first part hashing to 1 and a null second part
          // give 31 * 1 + 0 = 31.
          int result = this.first != null ? this.first.hashCode() : 0;
          result = 31 * result + (this.second == null ? 0 : this.second.hashCode());
          return result;
     }

     @Override
     public final String toString() {
          // Null parts print as null, for example (a, null).
          return "(" + this.first + ", " + this.second + ")";
     }
}
