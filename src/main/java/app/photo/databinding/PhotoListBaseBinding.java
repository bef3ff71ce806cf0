/*
 * Base for a list screen binding that takes many layout views but keeps only contentLayout; the
 * other views passed to its constructor are dropped.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.AutoInsetView;

public abstract class PhotoListBaseBinding extends ViewDataBinding {


    public final ConstraintLayout contentLayout;

    public PhotoListBaseBinding(Object bindingComponent, View root_, int localFieldCount, ImageView bannerIv, ImageView btnBack
            , ConstraintLayout contentLayout, TextView title, AutoInsetView inset, RecyclerView recyclerView
            , LinearLayout loadDataLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
