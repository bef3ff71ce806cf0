/*
 * Sends fixed analytics event names through the Analytics entry point, imported here as StatAgent.
 * Each named tracker method posts one constant event with no parameters. trackEvent forwards any
 * caller-supplied name. The private context property is looked up from AppHolder on every access
 * rather than stored.
 */
package app.camera.entry.cache

import android.content.Context
import app.base.lib.core.app.holder.AppHolder
import app.common.core.util.stat.Analytics as StatAgent

/**
 * A singleton, so the methods can be called from anywhere without an instance.
 */
object ClickTracker {
    /**
     * 获取上下文
     */
    private val context: Context
        get() = AppHolder.baseAppComponent.context()

    /**
     * The name is passed through unchanged, so callers must use the exact key expected in the
     * analytics data.
     */
    fun trackEvent(event: String) {
        StatAgent.onEvent(event)
    }

    // 性别界面点击男
    fun trackGenderMale() {
        // Each method sends its event string verbatim, and the string is the reported key.
        StatAgent.onEvent("Z_gender_male_click")
    }

    // 童年20点击
    fun trackChildhood20() {
        StatAgent.onEvent("Z_childhood_20_click")
    }

    // 童年30点击
    fun trackChildhood30() {
        StatAgent.onEvent("Z_childhood_30_click")
    }

    // 童年原图点击
    fun trackChildhoodOimage() {
        StatAgent.onEvent("Z_childhood_oimage_click")
    }

    // 性别界面点击女
    fun trackGenderFemale() {
        StatAgent.onEvent("Z_gender_female_click")
    }

    // 童年10点击
    fun trackChildhood10() {
        StatAgent.onEvent("Z_childhood_10_click")
    }

    // 结果页点击保存
    fun trackResultPageSave() {
        StatAgent.onEvent("Z_result_page_save_click")
    }

    // 老年60点击
    fun trackAged60() {
        // The age number appears both in the method name and in the event key.
        StatAgent.onEvent("Z_aged_60_click")
    }

    // 老年原图点击
    fun trackAgedOimage() {
        StatAgent.onEvent("Z_aged_oimage_click")
    }

    // 老年50点击
    fun trackAged50() {
        StatAgent.onEvent("Z_aged_50_click")
    }

    // 结果页展示
    fun trackResultPageShow() {
        StatAgent.onEvent("Z_result_page_show")
    }

    // 老年70点击
    fun trackAged70() {
        StatAgent.onEvent("Z_aged_70_click")
    }

    // 卡通自己点击
    fun trackCartoonMyself() {
        StatAgent.onEvent("Z_cartoon_myself_click")
    }

    // 老年80点击
    fun trackAged80() {
        StatAgent.onEvent("Z_aged_80_click")
    }

    // 拍照页点击拍摄
    fun trackPhotoPagePhoto() {
        StatAgent.onEvent("Z_photo_page_photo_click")
    }

    // 背景抠图出框点击
    fun trackBackgroundCutoutWireframe() {
        // Changing this string's spelling would record a separate event rather than continue the
        // existing one.
        StatAgent.onEvent("Z_backgroud_cutout_wireframe_click")
    }

    // tiro点击
    fun trackTiroPopup() {
        // Like the others, this fires on every call, with no de-duplication.
        StatAgent.onEvent("Z_tiro_popup_click")
    }
}
