/*
 * Receives the result of an express ad request and reports it to ADParam. A load error, or a list
 * that is null, empty or starts with null, marks the load failed. Otherwise only the first ad is
 * wrapped in ExpressNativeData and rendered. The render outcome arrives later through
 * ExpressInteractionListener, which keeps this listener to reach the shared ADParam and host.
 */
package headline.ads.express;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import headline.common.tools.log.LogUtil;
import headline.sdk.base.manager.SdkManager;
import headline.sdk.base.nat.ExpressNativeData;

import java.util.List;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdHost adHost;
    public final ADParam adParam;

    public ExpressAdLoadListener(final ExpressAdHost adHost, final ADParam adParam) {
        this.adHost = adHost;
        this.adParam = adParam;
    }

    /**
     * 广告加载失败的回调
     *
     * @param errorCode errorCode
     * @param errorMsg  msg
     */
    @Override
    public void onError(final int errorCode, final String errorMsg) {
        LogUtil.e(HeadlineAdapter.TAG,
            "HeadlineMessageM     Plaque load failed.errorCode=" + errorCode + ",Msg=" + errorMsg);
        // The numeric code is passed on as text, e.g. -8 becomes "-8".
        adParam.setStatusLoadFail(String.valueOf(errorCode), errorMsg);
    }

    /**
     * 广告加载成功的回调
     *
     * @param ads 广告数据
     */
    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
        // Data arrival is reported before the list is checked, so an empty result is reported as
        // loaded data followed by a failure.
        adParam.onDataLoaded();
        if (null == ads || ads.size() <= 0 || null == ads.get(0)) {
            adParam.setStatusLoadFail("", "Data list is null");
            return;
        }
        final TTNativeExpressAd ad = ads.get(0);
        ExpressNativeData
            nativeData = new ExpressNativeData(SdkManager.getInstance().context, adParam);
        nativeData.renderType = "model";
        LogUtil.d(HeadlineAdapter.TAG, "HeadlineMessageM     Express Plaque load success");
        // The listener is attached before render() so that the render result can reach it.
        ad.setExpressInteractionListener(new ExpressInteractionListener(this, nativeData, ad));
        ad.render();
    }
}
