/*
 * Reads the TA dialog's show limit and text from the current app config state, defaulting to 50
 * and an empty string when there is no state.
 */
package app.trigger.ta

import app.common.dialog.base.ConfigBase
import app.core.config.AppConfig
import app.strings.decode.state.ConfigState

/**
 * TA 触发 - 配置类
 */
class TaDialogConfig : ConfigBase() {
    override fun getShowLimit(): Int {
        // 读取配置项，无状态时默认 50
        val st = AppConfig.current()?.state
        // Entry 10 of ConfigState.keys selects the stored limit.
        val topK = st?.let { it.store.get(ConfigState.keys[10]) as Number }
        return topK?.toInt() ?: 50
    }

    override fun getConfigText(): String {
        // 获取配置文本
        val st = AppConfig.current()?.state
        return st?.text ?: ""
    }
}
