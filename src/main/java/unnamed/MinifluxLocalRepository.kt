package unnamed

/** The store a Miniflux sync works on; its log writes rows of the log table. */
class MinifluxLocalRepository(db: Databases) : FeedStore(db) {
    @JvmField val log = MinifluxSyncHelper(0).also { it.target = db.connection }
}
