/*
 * Destroys the express ad held by the interaction listener when ADParam calls its o0OOo0O hook,
 * and logs the destroy.
 */
package headline.ads.express;

import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import headline.common.tools.log.LogUtil;

public class DestroyCallback implements ADParam.oo0o00OO {
    public final ExpressInteractionListener listener;

    public DestroyCallback(final ExpressInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void o0OOo0O() {
        // With no ad held, the hook does nothing, so it can run before or without a loaded ad.
        if (null != listener.ad) {
            listener.ad.destroy();
            LogUtil.d(HeadlineAdapter.TAG, "nativeUnifiedADData  destroy");
        }
    }

}
