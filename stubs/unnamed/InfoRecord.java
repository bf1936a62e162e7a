// Stand-in for RecyclerView's ViewInfoStore.InfoRecord: flags and pre/post layout info, pooled.
package unnamed;

import java.util.ArrayDeque;

public final class InfoRecord {
    public static final Pool pool = new Pool(20);

    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    /**
     * A pooled record comes back uncleared here, while RecyclerView's InfoRecord.release resets
     * flags and both infos before pooling them.
     */
    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record != null ? record : new InfoRecord();
    }

    /** A fixed-size pool; records past its size are left to the GC. */
    public static final class Pool {
        private final int maxSize;
        private final ArrayDeque<InfoRecord> records = new ArrayDeque<>();

        public Pool(int maxSize) {
            this.maxSize = maxSize;
        }

        public synchronized InfoRecord acquire() {
            return records.poll();
        }

        public synchronized boolean release(InfoRecord record) {
            for (InfoRecord r : records) {
                if (r == record) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (records.size() < maxSize) {
                records.push(record);
                return true;
            }
            return false;
        }
    }
}
