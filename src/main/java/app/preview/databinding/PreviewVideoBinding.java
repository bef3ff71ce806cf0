/*
 * Binds a video item layout whose root ConstraintLayout is passed to the base as container. The
 * base also receives the thumbnail, the play and get buttons, the collect row, the seek bar, the
 * time labels, the titles and the loading view. Construction maps 14 slots, clears the root's tag,
 * registers the binding and requests a first rebind. With no variables, a rebind only clears the
 * dirty flag.
 */
package app.preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.R;

public class PreviewVideoBinding extends PreviewVideoBindingBase   {

    /**
     * Ids fill slots 1 to 13; slot 0 is the root and has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.play_btn, 3);
        sViewsWithIds.put(R.id.get_btn, 4);
        sViewsWithIds.put(R.id.collect_layout, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
        sViewsWithIds.put(R.id.tv_collect, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.progress_time, 9);
        sViewsWithIds.put(R.id.progress_time_total, 10);
        sViewsWithIds.put(R.id.video_sub_title, 11);
        sViewsWithIds.put(R.id.video_title, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }

    public PreviewVideoBinding(DataBindingComponent bindingComponent, View root) {
        // 14 covers slot 0 plus the 13 id slots, so adding an id means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PreviewVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to the base as container, so this class keeps no separate root field
        // the way the others do with mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.mc.cpyr.amazing.module_preview.view.widgets.PreviewProgressBtn) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.mc.cpyr.amazing.module_preview.view.widgets.PreviewLoadingView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.mc.cpyr.amazing.module_preview.view.widgets.PreviewSeekBar) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // container is the root taken from slot 0, so this clears the root's layout tag.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates preview_layout_video_component and returns the binding DataBindingUtil builds for
     * it, as this type.
     */
    public static PreviewVideoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, app.main.R.layout.preview_layout_video_component, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after any later
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, because no view here is updated from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
