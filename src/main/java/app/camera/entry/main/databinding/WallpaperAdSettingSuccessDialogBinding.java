package app.camera.entry.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for wallpaper_ad_setting_success_dialog: no caller reads its views, so it keeps only the root.
 */
public class WallpaperAdSettingSuccessDialogBinding extends RootOnlyBinding {

    public WallpaperAdSettingSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
