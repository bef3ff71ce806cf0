/*
 * Base binding that keeps the one RecyclerView it is given as recyclerView and exposes a public
 * constant DEFAULT_ID equal to zero. Apart from the parameter name, its shape matches
 * RecyclerBaseBinding.
 */
package app.photo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;

    public RecyclerListBaseBinding(Object bindingComponent, View root_, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }


public static final int DEFAULT_ID = 0;}
