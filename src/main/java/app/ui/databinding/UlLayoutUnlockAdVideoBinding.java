/*
 * Inflates ul_layout_unlock_ad_video and keeps its ad frame and close view, found by id, on top of
 * the root-only binding, which tags the root and tracks the dirty bit.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.R;

/**
 * Binding for ul_layout_unlock_ad_video: the ad's frame and the page's close button.
 */
public class UlLayoutUnlockAdVideoBinding extends RootOnlyBinding {

    public final FrameLayout adLayout;
    public final TextView close;

    public UlLayoutUnlockAdVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Both views are looked up under the root given, after the superclass has already tagged
        // it.
        this.adLayout = root.findViewById(R.id.adLayout);
        this.close = root.findViewById(R.id.close);
    }

    public static UlLayoutUnlockAdVideoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is passed.
        return new UlLayoutUnlockAdVideoBinding(null, inflater.inflate(R.layout.ul_layout_unlock_ad_video, root, attachToRoot));
    }
}
