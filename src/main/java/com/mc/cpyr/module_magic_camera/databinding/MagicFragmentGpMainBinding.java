package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for magic_fragment_gp_main: the effect animation, the effect list and the add-face button; the header that holds the first two.
 */
public abstract class MagicFragmentGpMainBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final androidx.recyclerview.widget.RecyclerView fenriZaList;
    public final android.widget.TextView addToFace;
    public final android.widget.LinearLayout llInclude;

    protected MagicFragmentGpMainBinding(DataBindingComponent bindingComponent, View root, com.airbnb.lottie.LottieAnimationView lottieView, androidx.recyclerview.widget.RecyclerView fenriZaList, android.widget.TextView addToFace, android.widget.LinearLayout llInclude) {
        super(bindingComponent, root, 0);
        this.lottieView = lottieView;
        this.fenriZaList = fenriZaList;
        this.addToFace = addToFace;
        this.llInclude = llInclude;
    }

    public static MagicFragmentGpMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magic_fragment_gp_main, root, attachToRoot);
    }
}
