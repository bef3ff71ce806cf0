/*
 * When the native ad view reports a close, marks the shared ADParam as opened successfully and
 * then as closed, in that order.
 */
package headline.ads.express;

import com.vimedia.ad.common.ADParam;

import headline.sdk.base.nat.NativeAdView;

public class AdClosedCallback implements NativeAdView.CloseListener {
    public final ADParam adParam;

    public AdClosedCallback(final ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onClose() {
        adParam.openSuccess();
        adParam.setStatusClosed();
    }
}
