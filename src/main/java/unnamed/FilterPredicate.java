/*
 * Predicate that delegates to its owner with the stored argument. Kind 0 tests the object as an
 * ItemFilterInput with matchesItem; any other kind tests it as a NodeFilterInput with matchesNode.
 */
package unnamed;

import java.util.function.Predicate;

// Predicate class for filters.
public final class FilterPredicate implements Predicate {
     /**
      * Fixed at construction, it decides which input type test casts to.
      */
     public final int kind;
     public FilterOwner owner;
     public FilterArgument argument;

     public FilterPredicate(int kind) {
          this.kind = kind;
     }

     @Override
     public final boolean test(Object obj) {
          switch (kind) {
               case 0: {
                    return this.owner.matchesItem(this.argument, (ItemFilterInput)obj);
               }
               default: {
                    return this.owner.matchesNode(this.argument, (NodeFilterInput)obj);
               }
          }
     }
}
