package app.preview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.preview.avatar.AvatarPreviewView
import app.preview.R
import lib.base.dialog.BaseDialogFragment

/**
 * The album's face choice before a scan: the cached faces ([AvatarPreviewView]) with a button
 * that uses the selected one; the faces' camera opens the [gallery]. The chosen picture's path
 * goes to [selectedCallback] (see dismissDispatch).
 */
class PreviewScanDialogFragment : BaseDialogFragment() {

    var selectedCallback: ((String) -> Unit)? = null

    var gallery: (() -> Unit)? = null

    fun setResult(path: String) {
        selectedCallback?.invoke(path)
    }

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val faces = AvatarPreviewView(context)
        faces.listener = object : AvatarPreviewView.Listener {
            override fun onBack() {
                gallery?.invoke()
            }
        }
        val use = AppCompatButton(context).apply {
            setText(R.string.preview_use_face_tx)
            isEnabled = faces.avatarPath.isNotEmpty()
            setOnClickListener { dismissDispatch(faces.avatarPath) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(faces)
            addView(use)
        }
    }
}
