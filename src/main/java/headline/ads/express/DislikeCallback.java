package headline.ads.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.vimedia.ad.common.ADParam;

/**
 * Closes the request's ad when the user picks a reason in the dislike dialog; a cancel keeps it.
 */
public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ADParam adParam;

    public DislikeCallback(final ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onSelected(final int position, final String value) {
        adParam.setStatusClosed();
    }

    @Override
    public void onCancel() {
    }
}
