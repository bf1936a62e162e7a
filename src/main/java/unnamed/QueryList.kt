package unnamed

/** The rows a query returned, in query order. */
class QueryList(private val rows: List<Any?>) : AbstractList<Any?>() {
    override val size get() = rows.size
    override fun get(index: Int) = rows[index]
    override fun listIterator(index: Int) = QueryListIterator(rows.listIterator(index))
}

class QueryListIterator(rows: ListIterator<Any?>) : ListIterator<Any?> by rows
