package app.core.preview.module.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for video_preview_view_player: no caller reads its views, so it keeps only the root.
 */
public class VideoPreviewViewPlayerBinding extends RootOnlyBinding {

    public VideoPreviewViewPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
