/*
 * Base binding for a tabbed screen with a toolbar: it stores the back button, toolbar layout,
 * TabLayout and ViewPager2 it is given, and it accepts the title TextView but drops it.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBaseBinding extends ViewDataBinding {


    public final AppCompatImageButton backButton;
    public final ConstraintLayout toolbarLayout;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * No argument is null-checked, so a null view passed here is stored as null.
     */
    public TabBaseBinding(Object bindingComponent, View root_, int localFieldCount
            , AppCompatImageButton backButton, ConstraintLayout toolbarLayout, TextView title, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root_, localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


}
