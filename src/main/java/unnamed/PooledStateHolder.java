/*
 * Holds two untyped slots, state and buffer, whose meaning depends on how the holder was set up;
 * each method casts them to the types it expects, so calling a method meant for another setup
 * fails with ClassCastException. The setups seen here are a per-thread object pool (ThreadLocal
 * plus Supplier), a view-bounds matcher, a work dispatcher, a string accumulator, an int lookup
 * table with a span list, an item record map, a saved-state registry, and a token registry locked
 * on buffer. Only toString reads the type field, where 5 selects the string form.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class PooledStateHolder {

    public final int type;
    public Object state;
    public Object buffer;

    /**
     * Both slots start null, which the string methods read as empty and ensureCapacity reads as no
     * table yet.
     */
    public PooledStateHolder(int type) {
        this.type = type;
    }

    /**
     * The bounds callback becomes state and one BoundsCheck becomes buffer. findMatchingView and
     * matchesView overwrite that same object's fields on every test instead of allocating a new
     * one.
     */
    public PooledStateHolder(BoundsCallback ctx) {
        this.type = 6;
        this.state = ctx;
        BoundsCheck state = new BoundsCheck();
        state.flags = 0;
        this.buffer = state;
    }

    /**
     * Pool setup: buffer is the factory used when the pool is empty. state is a ThreadLocal seeded
     * by ModeSupplier(4); obtain and recycle expect its value to be a SoftReference to a stack.
     */
    public PooledStateHolder(Supplier factory) {
        type = 2;
        buffer = factory;
        state = ThreadLocal.withInitial(new ModeSupplier(4));
    }

    /**
     * The getClass calls throw NullPointerException on a null argument before any field is set.
     */
    public PooledStateHolder(WorkProcessor start, Coordinator dispatchMutator) {
        type = 8;
        start.getClass();
        dispatchMutator.getClass();
        state = start;
        buffer = dispatchMutator;
    }


    /**
     * Creates and stores a pooled record on the item's first use, then sets bit 8, the bit
     * consumeFlag treats as POST.
     */
    public void setPostAction(ItemHolder node, ItemInfo action) {
        var nodes = (RecordMap) state;
        InfoRecord info = (InfoRecord) nodes.get(node);
        if (info == null) {
            info = InfoRecord.obtain();
            nodes.put(node, info);
        }
        info.postInfo = action;
        info.flags |= 8;
    }

    /**
     * Moves through three states: empty (both slots null), one String in state, or a StringBuilder
     * in buffer. Example: appending 'a' stores "a"; appending 'b' then copies "a" into a pooled
     * builder, clears state and appends, giving "ab".
     */
    public void appendChar(char c) {
        if (buffer != null) {
            ((StringBuilder) buffer).append(c);
        } else if (state != null) {
            buffer = StringBuilders.obtain();
            ((StringBuilder) buffer).append((String) state);
            // Clearing state keeps one source of text at a time; while buffer is set, state is not
            // read.
            state = null;
            ((StringBuilder) buffer).append(c);
        } else {
            state = String.valueOf(c);
        }
    }

    /**
     * Uses the same three-state scheme as appendChar. A first string is kept by reference, and no
     * builder is taken until a second append.
     */
    public void appendString(String str) {
        if (buffer != null) {
            ((StringBuilder) buffer).append(str);
        } else if (state != null) {
            buffer = StringBuilders.obtain();
            ((StringBuilder) buffer).append((String) state);
            state = null;
            ((StringBuilder) buffer).append(str);
        } else {
            state = str;
        }
    }

    /**
     * The soft reference lets the collector drop an idle stack, and a new empty one is then
     * installed. Returns the most recently recycled object (last in, first out) or, if the stack
     * is empty, a fresh one from the supplier.
     */
    public Object obtain() {
        ThreadLocal threadLocal = (ThreadLocal) state;
        ArrayDeque stack = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (stack == null) {
            stack = new ArrayDeque();
            threadLocal.set(new SoftReference(stack));
        }

        if (!stack.isEmpty()) {
            return stack.pop();
        }
        // Pool is empty: create a new instance
        return ((Supplier) buffer).get();
    }

    /**
     * Sets every table slot to -1, the empty marker, without shrinking the array, and drops the
     * span list.
     */
    public void reset() {
        int[] info = (int[]) state;
        if (info != null) {
            Arrays.fill(info, -1);
        }
        buffer = null;
    }

    /**
     * buffer is the lock shared with getEntry and findEntry, so lookups and removals on the
     * registry run one at a time.
     */
    public boolean hasEntry(WorkKey key) {
        var cache = (TokenRegistry) state;
        synchronized (buffer) {
            return cache.tokens.containsKey(key);
        }
    }

    /**
     * Grows the table until minIndex is a valid index and fills new slots with -1. The first
     * allocation has max(minIndex, 10) + 1 slots, so minIndex 3 gives 11. Later growth doubles the
     * size: length 11 with minIndex 30 gives 22, then 44. Because the size starts at 11 or more,
     * the doubling never stays at zero.
     */
    public void ensureCapacity(int minIndex) {
        int[] info = (int[]) state;
        if (info == null) {
            info = new int[Math.max(minIndex, 10) + 1];
            state = info;
            Arrays.fill(info, -1);
        } else if (minIndex >= info.length) {
            int newSize = info.length;
            while (newSize <= minIndex) {
                newSize *= 2;
            }

            int[] newInfo = new int[newSize];
            System.arraycopy(info, 0, newInfo, 0, info.length);
            state = newInfo;
            Arrays.fill(newInfo, info.length, newInfo.length, -1);
        }
    }

    /**
     * Walks children from start toward end, with end excluded. It returns the first child that
     * matches flagYes at once; otherwise it returns the last child that matches flagNo, or null. A
     * zero flag skips that test, and start == end visits nothing.
     */
    public View findMatchingView(int start, int end, int flagYes, int flagNo) {
        BoundsCheck instance = (BoundsCheck) buffer;
        BoundsCallback sub = (BoundsCallback) state;

        int sharedTop = sub.parentStart();
        int sharedBottom = sub.parentEnd();

        // For example, start 5 and end 0 visit 5, 4, 3, 2, 1.
        int direction = end > start ? 1 : -1;

        View result = null;
        for (int i = start; i != end; i += direction) {
            View child = sub.host.childAt(i);

            int childTop = sub.childStart(child);
            int childBottom = sub.childEnd(child);
            instance.parentStart = sharedTop;
            instance.parentEnd = sharedBottom;
            instance.childStart = childTop;
            instance.childEnd = childBottom;

            // Return the first view matching the preferred flags
            if (flagYes != 0) {
                instance.flags = flagYes;
                if (instance.matches()) return child;
            }

            // Otherwise remember the last view matching the fallback flags
            if (flagNo != 0) {
                instance.flags = flagNo;
                if (instance.matches()) {
                    result = child;
                }
            }
        }
        return result;
    }

    /**
     * Becomes true after any append, even when an empty string was appended first, because state
     * then holds a non-null "".
     */
    public boolean hasContent() {
        return buffer != null || state != null;
    }

    /**
     * Runs one step of findMatchingView's test for a single child, using the fixed flag mask 24579
     * instead of flags from the caller.
     */
    public boolean matchesView(View child) {
        var params = (BoundsCheck) buffer;
        BoundsCallback sub = (BoundsCallback) state;

        int sharedTop = sub.parentStart();
        int sharedBottom = sub.parentEnd();
        int childTop = sub.childStart(child);
        int childBottom = sub.childEnd(child);

        params.parentStart = sharedTop;
        params.parentEnd = sharedBottom;
        params.childStart = childTop;
        params.childEnd = childBottom;
        params.flags = 24579;
        return params.matches();
    }

    /**
     * Opens a gap of length slots at index and shifts span positions at or past index up by
     * length. Example: [a,b,c,d,e] with index 1 and length 2 becomes [a,-1,-1,b,c]; d and e move
     * past the end and are lost.
     */
    public void shiftRangeRight(int index, int length) {
        int[] info = (int[]) state;
        if (info == null || index >= info.length) return;

        int actualEnd = index + length;
        ensureCapacity(actualEnd);
        // Reads state again because ensureCapacity may have replaced the array with a larger one.
        info = (int[]) state;
        System.arraycopy(info, index, info, actualEnd, info.length - index - length);
        Arrays.fill((int[]) state, index, actualEnd, -1);

        var list = (ArrayList<SpanItem>) buffer;
        if (list == null) return;

        for (int i = list.size() - 1; i >= 0; i--) {
            SpanItem holder = ((ArrayList<SpanItem>) buffer).get(i);
            if (holder.position >= index) {
                holder.position += length;
            }
        }
    }

    /**
     * Removes length slots at index and sets the freed tail to -1: [a,b,c,d,e] with index 1 and
     * length 2 becomes [a,d,e,-1,-1]. Spans inside [index, index+length) are deleted, and later
     * spans move down by length.
     */
    public void shiftRangeLeft(int index, int length) {
        int[] info = (int[]) state;
        if (info == null || index >= info.length) return;

        int actualEnd = index + length;
        ensureCapacity(actualEnd);
        info = (int[]) state;
        System.arraycopy(info, actualEnd, info, index, info.length - index - length);
        Arrays.fill(info, info.length - length, info.length, -1);

        var list = (ArrayList<SpanItem>) buffer;
        if (list == null) return;

        // Runs backwards so that remove(i) doesn't shift entries that are still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            SpanItem holder = ((ArrayList<SpanItem>) buffer).get(i);
            if (holder.position >= index) {
                if (holder.position < actualEnd) {
                    ((ArrayList<SpanItem>) buffer).remove(i);
                }
                else {
                    holder.position -= length;
                }
            }
        }
    }

    public void performAttach() {
        ((StateRegistry) state).attach();
    }

    /**
     * Attaches the registry if it isn't attached yet, refuses to run once the owner's lifecycle is
     * STARTED or later, and allows only one restore. The nested bundle under the registry key
     * becomes restoredState, or null when it is absent.
     */
    public void restoreState(Bundle savedState) {
        StateRegistry registry = (StateRegistry) state;
        StateOwner lifecycle = registry.owner;
        if (!registry.attached) {
            registry.attach();
        }

        if (lifecycle.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            MultiListener.failWithState(lifecycle.getLifecycle().currentState, "performRestore cannot be called when owner is ");
            return;
        }

        if (!registry.restored) {
            registry.restoredState = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key") ? AndroidSupport.getBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
            registry.restored = true;
        } else {
            Failures.stateError("SavedStateRegistry was already restored.");
        }
    }

    /**
     * Starts from any restored bundle not yet consumed. Under the registry lock, each provider's
     * current bundle then overwrites by key. Nothing is written to out when the merged bundle is
     * empty.
     */
    public void saveState(Bundle out) {
        StateRegistry registry = (StateRegistry) state;
        Bundle bundle = BundleFactory.bundleOf(new ObjectPair[0]);
        if (registry.restoredState != null) {
            bundle.putAll(registry.restoredState);
        }
        synchronized (registry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
                String key = (String) entry.getKey();
                Bundle value = ((StateProvider) entry.getValue()).saveState();
                key.getClass();
                bundle.putBundle(key, value);
            }
        }

        if (!bundle.isEmpty()) {
            out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    /**
     * Clears flag 4 (PRE) or 8 (POST) and returns the matching info. Returns null when the item
     * has no record or the flag isn't set.
     */
    public ItemInfo consumeFlag(ItemHolder node, int flag) {
        var nodes = (RecordMap) state;
        int index = nodes.indexOfKey(node);
        if (index < 0) return null;
        InfoRecord info = (InfoRecord) nodes.valueAt(index);

        if (info == null || (info.flags & flag) == 0) return null;
        info.flags &= ~flag;

        ItemInfo action;
        if (flag == 4) action = info.preInfo;
        else if (flag == 8) action = info.postInfo;
        else {
            Failures.argumentError("Must provide flag PRE or POST");
            return null;
        }

        // Only bits 4 and 8 keep a record alive; bit 1, cleared by clearPreFlag, does not. A
        // record with neither bit is wiped and returned to the pool.
        if ((info.flags & (4 | 8)) == 0) {
            nodes.removeAt(index);
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            InfoRecord.pool.release(info);
        }

        return action;
    }

    /**
     * Each thread's pool holds at most 12 objects; an object recycled past that is not kept.
     */
    public void recycle(Object obj) {
        ThreadLocal threadLocal = (ThreadLocal) state;
        ArrayDeque stack = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (stack == null) {
            stack = new ArrayDeque();
            threadLocal.set(new SoftReference(stack));
        }

        int maxSize = 12;
        if (stack.size() < maxSize) {
            stack.push(obj);
        }
    }

    /**
     * A null key throws before the lock is taken.
     */
    public WorkToken getEntry(WorkKey key) {
        key.getClass();
        var cache = (TokenRegistry) state;
        synchronized (buffer) {
            return cache.getToken(key);
        }
    }

    /**
     * Clears bit 1 only, and the record stays in the map even if no flags remain.
     */
    public void clearPreFlag(ItemHolder node) {
        var nodes = (RecordMap) state;
        InfoRecord info = (InfoRecord) nodes.get(node);
        if (info == null) return;
        info.flags &= ~1;
    }

    /**
     * Scans the sparse store from the end and marks only the highest-index slot holding this item
     * as DELETED, setting garbage. The item's record is then removed, wiped and pooled.
     */
    public void removeEntry(ItemHolder node) {
        var queue = (SparseStore) buffer;
        for (int i = queue.size() - 1; i >= 0; --i) {
            if (node == queue.valueAt(i)) {
                // Mark the slot as deleted
                Object value = queue.values[i];
                if (value != SharedRuntime.DELETED) {
                    queue.values[i] = SharedRuntime.DELETED;
                    queue.garbage = true;
                }

                break;
            }
        }

        var nodes = (RecordMap) state;
        InfoRecord info = (InfoRecord) nodes.remove(node);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            InfoRecord.pool.release(info);
        }
    }

    @Override
    public String toString() {
        // For type 5, returns the builder's text without releasing the builder, unlike
        // buildString. Otherwise it returns the stored string, or "" when nothing was appended.
        switch (type) {
            case 5: {
                StringBuilder b = (StringBuilder) buffer;
                if (b != null) {
                    return b.toString();
                }
                String s = (String) state;
                return s == null ? "" : s;
            }
            default: {
                return super.toString();
            }
        }
    }

    public void clear() {
        if (buffer != null) {
            StringBuilder buff = (StringBuilder) buffer;
            // Oversized buffers are not returned to the pool
            if (buff.length() <= 8192) {
                buff.delete(0, buff.length());
                StringBuilders.pool.recycle(buff);
            }
            buffer = null;
        }
        // Clearing state as well leaves hasContent false and the holder back in the empty state.
        state = null;
    }

    public void enqueue(WorkToken reporter, StartExtras func) {
        reporter.getClass();
        var dispatchMutator = (Coordinator) buffer;
        var runnable = new ModeRunnable(4);
        runnable.owner = this;
        runnable.token = reporter;
        runnable.extras = func;
        // The fence publishes the runnable's fields before the executor can run it on another
        // thread.
        VarHandle.storeStoreFence();
        var executor = (TaskExecutor) dispatchMutator.target;
        executor.execute(runnable);
    }

    public void enqueueTask(WorkToken reporter, int status) {
        reporter.getClass();
        var dispatchMutator = (Coordinator) buffer;
        var state = (WorkProcessor) this.state;
        var runnable = new StopWorkTask(state, reporter, false, status);
        var executor = (TaskExecutor) dispatchMutator.target;
        executor.execute(runnable);
    }

    /**
     * Removes the key's token from the registry under the shared buffer lock and returns what
     * removeToken gives back.
     */
    public WorkToken findEntry(WorkKey key) {
        var data = (TokenRegistry) this.state;
        synchronized (buffer) {
            return data.removeToken(key);
        }
    }

    /**
     * Turns the builder's text into the single stored string and releases the builder, so later
     * appends start again from the single-string state.
     */
    public String buildString() {
        // If we have an in-progress StringBuilder, finalize it:
        if (buffer != null) {
            this.state = ((StringBuilder) buffer).toString();
            StringBuilders.release((StringBuilder) buffer);
            buffer = null;
            return (String) state;
        }
        // Otherwise return the single stored string:
        else if (state != null) {
            return (String) state;
        }
        // Nothing was appended:
        else {
            return "";
        }
    }
}
