/*
 * Stand-in for androidx.databinding.ViewStubProxy of the data-binding runtime, which is not
 * served: holds a layout's ViewStub until the stub inflates and leaves the hierarchy.
 */
package androidx.databinding;

import android.view.ViewStub;

public class ViewStubProxy {

    private ViewStub viewStub;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> this.viewStub = null);
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return viewStub;
    }
}
