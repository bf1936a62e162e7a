// Stand-in for emoji2's EmojiCompat: the shared instance (sInstance, read by get()), its load state, init callbacks and metadata.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.Table;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiCompat {
    /** The instance once initialised, else null. */
    public static volatile EmojiCompat sInstance;

    public final ReentrantReadWriteLock mInitLock = new ReentrantReadWriteLock();
    /** Init callbacks still waiting for the load to end. */
    public final Set<Object> mInitCallbacks = new LinkedHashSet<>();
    public final CompatInternal mHelper = new CompatInternal();
    private int mLoadState;

    /** mLoadState: 0 loading, 1 loaded, 2 failed, 3 default. */
    public EmojiCompat(int loadState, Table metadata) {
        this.mLoadState = loadState;
        mHelper.mMetadataRepo.mMetadataList = metadata;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public int getLoadState() {
        mInitLock.readLock().lock();
        try {
            return mLoadState;
        } finally {
            mInitLock.readLock().unlock();
        }
    }

    /** The helper holding the metadata repository. */
    public static final class CompatInternal {
        public final MetadataRepo mMetadataRepo = new MetadataRepo();
    }
}
