/*
 * Lets DiffUtil match GalriZaEntity rows: id alone decides identity, and a difference in any of
 * ten fields marks a row changed.
 */
package app.galriza.list

import androidx.recyclerview.widget.DiffUtil
import com.mc.cpyr.amazing.module_preview.network.entity.GalriZaEntity

/**
 * Adapter 使用到的数据比对数据类
 */
class GalriZaDiffCallback : DiffUtil.ItemCallback<GalriZaEntity>() {
    /**
     * Equal ids mean the same row, whatever else differs.
     */
    override fun areItemsTheSame(oldItem: GalriZaEntity, newItem: GalriZaEntity): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * An entry with the same id but a new aiTitle returns false here, so its row is rebound.
     */
    override fun areContentsTheSame(oldItem: GalriZaEntity, newItem: GalriZaEntity): Boolean {
        return oldItem.aiImg == newItem.aiImg &&
            oldItem.aiTitle == newItem.aiTitle &&
            oldItem.aiType == newItem.aiType &&
            oldItem.isVip == newItem.isVip &&
            oldItem.aiVideo == newItem.aiVideo &&
            oldItem.id == newItem.id &&
            oldItem.mid == newItem.mid &&
            oldItem.faceId == newItem.faceId &&
            oldItem.unlockByVideo == newItem.unlockByVideo &&
            oldItem.isReady == newItem.isReady
    }

    /**
     * A null payload means a changed row is rebound in full.
     */
    override fun getChangePayload(oldItem: GalriZaEntity, newItem: GalriZaEntity): Any? = null
}
