package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for wallpaper_setting_with_btn_dialog: no caller reads its views, so it keeps only the root.
 */
public class WallpaperSettingWithBtnDialogBinding extends RootOnlyBinding {

    public WallpaperSettingWithBtnDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
