// Stand-in for emoji2's EmojiCompat: the shared instance (k, read by a()), its load state, init callbacks and metadata.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.Table;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiCompat {
    /** The instance once initialised, else null. */
    public static volatile EmojiCompat k;

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    /** Init callbacks still waiting for the load to end. */
    public final Set<Object> b = new LinkedHashSet<>();
    public final Processor e = new Processor();
    private int loadState;

    /** loadState: 0 loading, 1 loaded, 2 failed, 3 default. */
    public EmojiCompat(int loadState, Table metadata) {
        this.loadState = loadState;
        e.c.d = metadata;
    }

    public static EmojiCompat a() {
        EmojiCompat instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int b() {
        a.readLock().lock();
        try {
            return loadState;
        } finally {
            a.readLock().unlock();
        }
    }

    /** The emoji processor, holding the metadata repository. */
    public static final class Processor {
        public final Repo c = new Repo();
    }

    /** The metadata repository; d is its metadata list. */
    public static final class Repo {
        public Object d;
    }
}
