/*
 * Serves as the abstract parent for the face-fun result screen's binding. It receives seventeen
 * views through the constructor and passes only the binding component, root and field count on to
 * ViewDataBinding.
 */
package app.preview.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the face-fun result layout. It takes the layout's views in the order the
 * subclass passes them; no caller reads them yet, so none is kept.
 */
abstract public class PreviewActivityBindingBase extends ViewDataBinding {

    /**
     * The views are listed in alphabetical order of their names. Since the body stores none of
     * them, a caller has to look a view up from the root to use it.
     */
    public PreviewActivityBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.appcompat.widget.AppCompatTextView backLayout
        , com.mc.cpyr.amazing.module_preview.view.widgets.component.PreviewFusionOutputComponent component
        , androidx.appcompat.widget.LinearLayoutCompat dyLayout
        , androidx.constraintlayout.widget.Group groupTryOther
        , androidx.appcompat.widget.LinearLayoutCompat ksLayout
        , android.view.View lineLeft
        , android.view.View lineRight
        , androidx.appcompat.widget.LinearLayoutCompat moreLayout
        , com.mc.cpyr.amazing.common.widgets.CommonToolbar previewToolbar
        , androidx.appcompat.widget.AppCompatTextView saveLayout
        , androidx.appcompat.widget.LinearLayoutCompat shareContainer
        , androidx.constraintlayout.widget.ConstraintLayout socialLayout
        , androidx.appcompat.widget.AppCompatTextView tryOther
        , androidx.constraintlayout.widget.ConstraintLayout videoContainer
        , com.google.android.exoplayer2.ui.StyledPlayerView videoView
        , androidx.appcompat.widget.LinearLayoutCompat wxLayout
        ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
