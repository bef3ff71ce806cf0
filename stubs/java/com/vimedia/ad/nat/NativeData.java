/*
 * Stand-in for the VIMedia ad aggregator's native ad data (com.vimedia.ad, a private SDK that is
 * not served): what a loaded native ad offers the app; the host registers the views that show it
 * through the adapter's register listener. The member names are the SDK's own (obfuscated) ones.
 */
package com.vimedia.ad.nat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class NativeData {

    /** Registers the views that show a native ad. */
    public interface oO0OOo0 {
        void o0OOo0O(ViewGroup adContainer, List<View> nativeOtherViewGroup, FrameLayout.LayoutParams params);
    }

    public oO0OOo0 mRegisterListener;
}
