/*
 * Stand-in for Pangle's ad loader (com.bytedance.sdk.openadsdk, not served): only its express-ad
 * load listener type.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
