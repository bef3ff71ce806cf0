/*
 * When the native data asks for view registration through o0OOo0O, attaches a dislike callback to
 * the express ad. It also stores the container in the host's adContainers under the ADParam id.
 */
package headline.ads.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import headline.sdk.base.manager.SdkManager;

import java.util.List;

public class ViewRegisterCallback implements NativeData.oO0OOo0 {
    public final ExpressInteractionListener listener;

    public ViewRegisterCallback(final ExpressInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void o0OOo0O(final ViewGroup adContainer
        , final List<View> nativeOtherViewGroup, final FrameLayout.LayoutParams params) {
        // A null container gets no dislike callback and no entry in adContainers.
        if (null == adContainer) {
            return;
        }
        listener.ad.setDislikeCallback(SdkManager.getInstance().getActivity(),
            new DislikeCallback(listener.loadListener.adParam));
        listener.loadListener.adHost.adContainers
            .put(listener.loadListener.adParam.getId(), adContainer);
    }
}
