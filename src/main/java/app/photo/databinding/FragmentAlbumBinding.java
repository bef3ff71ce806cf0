package app.photo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.databinding.RootOnlyBinding;

/**
 * Binding for photo_fragment_album: no caller reads its views, so it keeps only the root.
 */
public class FragmentAlbumBinding extends RootOnlyBinding {

    public FragmentAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
