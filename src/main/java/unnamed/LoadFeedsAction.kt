package unnamed

/** Reads every feed from the database. */
class LoadFeedsAction(private val model: FeedsModel) {
    fun run(): List<Feed> = feedDatabase(model.app).feeds.selectAll().map { it as Feed }
}
