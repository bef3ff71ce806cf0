package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding for magic_layout_result_v2: the result picture, its effect list and the page buttons.
 */
public abstract class MagicLayoutResultV2Binding extends ViewDataBinding {

    public final android.widget.ImageView cameraResultBackIv;
    public final android.widget.TextView cameraResultFunctionTv;
    public final android.widget.ImageView cameraResultIv;
    public final androidx.recyclerview.widget.RecyclerView cameraResultList;
    public final android.widget.TextView cameraResultSaveBtn;
    public final android.widget.TextView photoChange;

    protected MagicLayoutResultV2Binding(DataBindingComponent bindingComponent, View root, android.widget.ImageView cameraResultBackIv, android.widget.TextView cameraResultFunctionTv, android.widget.ImageView cameraResultIv, androidx.recyclerview.widget.RecyclerView cameraResultList, android.widget.TextView cameraResultSaveBtn, android.widget.TextView photoChange) {
        super(bindingComponent, root, 0);
        this.cameraResultBackIv = cameraResultBackIv;
        this.cameraResultFunctionTv = cameraResultFunctionTv;
        this.cameraResultIv = cameraResultIv;
        this.cameraResultList = cameraResultList;
        this.cameraResultSaveBtn = cameraResultSaveBtn;
        this.photoChange = photoChange;
    }

    public static MagicLayoutResultV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magic_layout_result_v2, root, attachToRoot);
    }
}
