package app.common.data

/**
 * The template lists fetched last, kept in memory for the pages that show them again: one value
 * per key, and one list per key, page and page size.
 */
object TplCache {

    private val values = HashMap<String, Any?>()
    private val lists = HashMap<String, List<*>>()

    /** [expiry] and [listener] carry nothing in this build. */
    @Synchronized
    fun put(key: String, value: Any?, expiry: Any?, listener: Any?) {
        values[key] = value
    }

    @Synchronized
    fun putList(key: String, page: Int, pageSize: Int, list: List<*>, expiry: Any?, listener: Any?) {
        lists["$key:$page:$pageSize"] = list
    }
}
