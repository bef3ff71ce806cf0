package app.magic.camera.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for magic_wallpaper_recommend_dialog: no caller reads its views, so it keeps only the root.
 */
public class MagicWallpaperRecommendDialogBindingImpl extends RootOnlyBinding {

    public MagicWallpaperRecommendDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
