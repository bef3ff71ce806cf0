package com.mc.cpyr.amazing.module_preview.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for preview_fragment_face_fun_scan: the scan page with its video, progress, tip and close button.
 */
public class PreviewFragmentFaceFunScanBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    public final xyz.doikki.videoplayer.player.VideoView videoView;
    public final android.widget.ProgressBar progress;
    public final android.widget.TextView tvTip;
    public final androidx.appcompat.widget.AppCompatImageView btnClose;

    public PreviewFragmentFaceFunScanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PreviewFragmentFaceFunScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoView = (xyz.doikki.videoplayer.player.VideoView) bindings[1];
        this.progress = (android.widget.ProgressBar) bindings[2];
        this.tvTip = (android.widget.TextView) bindings[3];
        this.btnClose = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static PreviewFragmentFaceFunScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.preview_fragment_face_fun_scan, root, attachToRoot);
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
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
