package app.storage.scan

import app.storage.core.bean.SearchItem
import app.storage.core.db.entity.DirectoryEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Results are delivered through consumer rather than returned; scanId is passed through unchanged.
 */
interface ScanTask {

    /**
     * 执行扫描
     * @param map key: packageName; value: DirectoryEntity
     * @param consumer 接收每个包的扫描结果
     */
    fun scan(map: Map<String, List<DirectoryEntity>>, consumer: Consumer<SearchItem>, scanId: Int)
}
