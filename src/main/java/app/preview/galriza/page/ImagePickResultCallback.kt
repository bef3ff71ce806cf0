/*
 * Handles the result of an image pick. On RESULT_OK it reads the selection with PictureSelector,
 * shows a short toast when nothing was selected, and otherwise takes the first item's available
 * path.
 */
package app.preview.galriza.page

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base.lib.core.app.holder.AppHolder
import com.luck.picture.lib.basic.PictureSelector

object ImagePickResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK){
            val resultList = PictureSelector.obtainSelectorList(result.data)
            if (resultList.isEmpty()){
                Toast.makeText(AppHolder.baseAppComponent.application(), "图片异常", Toast.LENGTH_SHORT).show()
            }else{
                val entity = resultList[0]
                val path:String? = entity.availablePath

            }
        }
    }
}
