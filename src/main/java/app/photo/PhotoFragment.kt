/*
 * Shows the camera's saved pictures as a three-column grid of square, center-cropped cells.
 * onCreateView connects a new adapter to the ImageSaver's imageLiveData. onResume asks the saver
 * to reread the folder each time the page returns, so newly saved photos appear. Each emitted list
 * replaces the adapter's whole list.
 */
package app.photo

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.module.photo.R
import app.photo.camera.ImageSaver
import app.photo.databinding.PhotoListBinding
import app.photo.model.ImageItem
import com.bumptech.glide.Glide
import java.io.File

/** The photo tab's page: the pictures the camera wrote out (its "pic" folder), newest first. */
class PhotoFragment : Fragment() {

    /**
     * Scoped to this fragment, so the loaded list outlives view recreation such as rotation.
     */
    private val saver by viewModels<ImageSaver>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PhotoListBinding>(inflater, R.layout.photo_fragment_photo, container, false)
        val adapter = PhotoAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // Tied to the view's lifecycle, so the observer feeding this view's adapter is removed
        // when the view is destroyed.
        saver.imageLiveData.observe(viewLifecycleOwner) { adapter.items = it }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // the folder CameraPreviewFragment.savePhoto writes to
        val directory =
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) requireContext().cacheDir
            else requireContext().externalCacheDir!!
        // Reloads on every resume, not once, to pick up pictures saved while the page was away.
        saver.loadImages(File(directory, "pic"))
    }

    private class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ImageItem> = emptyList()
            set(value) {
                field = value
                // The whole grid redraws, because the list is replaced rather than changed item by
                // item.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // One third of the screen width makes each cell square and fills the three spans; for
            // example, 1080 px gives 360 by 360 px cells.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Glide cancels the earlier load into a recycled ImageView, so a reused cell never
            // shows an older picture.
            Glide.with(holder.itemView).load(items[position].file).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = items.size
    }
}
