/*
 * Handles render and interaction events for one express ad and forwards them to the ADParam
 * reached through the load listener. Clicks and shows are reported directly, and a render failure
 * marks the load failed. On render success the view and its size are stored, view-registration and
 * destroy hooks are installed, and the request id is copied when present. Only then is the native
 * data reported as loaded.
 */
package headline.ads.express;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;

import headline.common.tools.log.LogUtil;
import headline.sdk.base.nat.ExpressNativeData;

import java.util.HashMap;

public class ExpressInteractionListener
    implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdLoadListener loadListener;
    public final ExpressNativeData nativeData;
    public final TTNativeExpressAd ad;

    public ExpressInteractionListener(final ExpressAdLoadListener loadListener,
        final ExpressNativeData nativeData, final TTNativeExpressAd expressAd)
    {
        this.loadListener = loadListener;
        this.nativeData = nativeData;
        this.ad = expressAd;
    }

    @Override
    public void onAdClicked(final View view, final int i) {
        loadListener.adParam.onClicked();
        LogUtil.d(HeadlineAdapter.TAG, "HeadlineMessageM     Express Plaque clicked");
    }

    @Override
    public void onAdShow(final View view, final int i) {
        loadListener.adParam.onADShow();
        LogUtil.d(HeadlineAdapter.TAG, "HeadlineMessageM     Express Plaque open success");
    }

    @Override
    public void onRenderFail(final View view, final String msg, final int code) {
        loadListener.adParam.setStatusLoadFail(String.valueOf(code), msg);
        LogUtil.e(HeadlineAdapter.TAG, "HeadlineMessageM     Express Plaque render fail");
    }

    @Override
    public void onRenderSuccess(final View mediaView, final float width, final float height) {
        LogUtil.d(HeadlineAdapter.TAG,
            "HeadlineMessageM     Express Plaque render success  width = " + width + "--height = " + height);
        final HashMap<String, String> mTools =
            nativeData.mADParam.getParams();
        // Sizes are stored as strings in the map from getParams, e.g. 320.0f becomes "320.0".
        mTools.put("width", String.valueOf(width));
        mTools.put("height", String.valueOf(height));
        // These fields and hooks are set before setNativeDataLoadSuccess below, so the data handed
        // over already carries its view and callbacks.
        nativeData.mediaView = mediaView;
        nativeData.mRegisterListener = new ViewRegisterCallback(this);
        //设置mNativeData的关闭回调
        loadListener.adParam.setmNativeDataColseListener(new DestroyCallback(this));
        // The request id is copied only when the ad, its extra-info map and a non-empty request_id
        // all exist; otherwise no extra info is set.
        if (null != ad && null != ad.getMediaExtraInfo() && !TextUtils
            .isEmpty((String) ad.getMediaExtraInfo().get("request_id"))) {
            loadListener.adParam.setExtraInfo("request_id",
                (String) ad.getMediaExtraInfo().get("request_id"));
        }
        loadListener.adParam.setNativeDataLoadSuccess(nativeData);
    }
}
