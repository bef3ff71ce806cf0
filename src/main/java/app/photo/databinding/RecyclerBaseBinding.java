/*
 * Base binding that keeps one RecyclerView, received as photoList and stored as recyclerView, and
 * exposes a public constant DEFAULT_ID equal to zero.
 */
package app.photo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root_, int localFieldCount
            , RecyclerView photoList) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = photoList;
    }


public static final int DEFAULT_ID = 0;}
