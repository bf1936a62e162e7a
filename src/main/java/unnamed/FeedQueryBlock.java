/*
 * Runs as a suspend lambda inside a coroutine scope and reads feeds for a FeedsFragment. invoke
 * makes a fresh instance with the same owner and kind through create, then runs its body at once
 * with Unit. invokeSuspend rethrows a failed resume result and then queries the feed table. Kinds
 * 0, 1 and 3 and every other value return all feed rows, while kind 2 returns only the feed ids.
 * The body never suspends, so each call returns its result directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FeedQueryBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend; create copies it, turning any value outside 0 to 3 into
     * 4.
     */
    public final int kind;
    public final FeedsFragment owner;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public FeedQueryBlock(FeedsFragment owner, kotlin.coroutines.Continuation callback, int kind) {
        super(2, callback);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        kotlin.coroutines.Continuation callback = (kotlin.coroutines.Continuation) o1;
        switch (kind) {
            case 0:
                // All branches do the same thing: bind a copy to the new continuation and start it
                // with Unit as the resume value.
                return ((FeedQueryBlock) create(callback, scope)).invokeSuspend(unit);
            case 1:
                return ((FeedQueryBlock) create(callback, scope)).invokeSuspend(unit);
            case 2:
                return ((FeedQueryBlock) create(callback, scope)).invokeSuspend(unit);
            case 3:
                return ((FeedQueryBlock) create(callback, scope)).invokeSuspend(unit);
            default:
                return ((FeedQueryBlock) create(callback, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation callback, Object o) {
        int kind = this.kind;
        FeedsFragment owner = this.owner;
        switch (kind) {
            case 0:
                return new FeedQueryBlock(owner, callback, 0);
            case 1:
                return new FeedQueryBlock(owner, callback, 1);
            case 2:
                return new FeedQueryBlock(owner, callback, 2);
            case 3:
                return new FeedQueryBlock(owner, callback, 3);
            default:
                return new FeedQueryBlock(owner, callback, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        BaseFragment owner = this.owner;
        switch (kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(o);
                    // Kinds 0 and 4 get the database through the fragment, and kinds 1 and 3
                    // through its context; the query is the same.
                    return Databases.forFragment(owner).feedQueries.selectAll();
                }
            case 1:
                {
                    ResultKt.throwOnFailure(o);
                    return Databases.get(owner.requireContext()).feedQueries.selectAll();
                }
            case 2:
                {
                    ResultKt.throwOnFailure(o);
                    QueryList feeds = Databases.forFragment(owner).feedQueries.selectAll();
                    // Sized from the feed count (10 if the size is unknown) and filled in
                    // iteration order, so the ids keep the query's order.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feeds, 10));
                    ListIterator iterator = feeds.listIterator(0);
                    while (true) {
                        // The cast requires selectAll to return a list whose iterator is a
                        // QueryListIterator, otherwise a ClassCastException is thrown.
                        QueryListIterator feedIterator = (QueryListIterator) iterator;
                        if (!feedIterator.hasNext()) {
                            return list;
                        }
                        list.add(((Feed) feedIterator.next()).id);
                    }
                }
            case 3:
                {
                    ResultKt.throwOnFailure(o);
                    return Databases.get(owner.requireContext()).feedQueries.selectAll();
                }
            default:
                {
                    ResultKt.throwOnFailure(o);
                    return Databases.forFragment(owner).feedQueries.selectAll();
                }
        }
    }
}
