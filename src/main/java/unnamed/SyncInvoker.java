/*
 * Writes a sync batch as a no-argument function that returns NoResult. It saves the batch's feed,
 * replaces that feed's entries, then for each item pair inserts the item's entity followed by the
 * entries listed with it. The two mode branches run the same steps. owner and pending must be set
 * before invoke, or a NullPointerException follows.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SyncInvoker implements Function0 {
    public SyncHostFragment owner;
    public SyncBatch pending;
    public final int mode;

    public SyncInvoker(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        NoResult result = NoResult.INSTANCE;
        switch (mode) {
            case 0: {
                HostFragment owner = this.owner;
                SyncBatch pending = this.pending;
                Helpers.appOf(owner).feeds.save(pending.feed);
                // The feed's entries are replaced before the per-item inserts, so the item entries
                // written next are added on top of the new set.
                Helpers.databaseOf(owner.requireContext()).entries.replaceFor(pending.feed.id, pending.entries);

                // Each pair holds the item first and its entries list second. The item row is
                // inserted before its entries, and the database is looked up again on every call.
                for (ObjectPair entry : pending.items) {
                    SyncItem file = (SyncItem) entry.first;
                    List msgs = (List) entry.second;
                    Helpers.databaseOf(owner.requireContext()).items.insert(Mappers.toEntity(file));
                    Helpers.databaseOf(owner.requireContext()).entries.insertFor(file.id, msgs);
                }
                break;
            }
            default: {
                HostFragment owner = this.owner;
                SyncBatch pending = this.pending;
                Helpers.appOf(owner).feeds.save(pending.feed);
                Helpers.databaseOf(owner.requireContext()).entries.replaceFor(pending.feed.id, pending.entries);

                for (ObjectPair entry : pending.items) {
                    SyncItem file = (SyncItem) entry.first;
                    List msgs = (List) entry.second;
                    Helpers.databaseOf(owner.requireContext()).items.insert(Mappers.toEntity(file));
                    Helpers.databaseOf(owner.requireContext()).entries.insertFor(file.id, msgs);
                }
            }
        }
        return result;
    }

}
