/*
 * Stand-in for one Pangle express ad (com.bytedance.sdk.openadsdk, not served): render() lays out
 * a plain placeholder view and reports it rendered at its size; a tap on it is reported as a
 * click. The dislike callback is kept for the user's choice, which the stand-in has no dialog for.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    public TTNativeExpressAd(Context context, String requestId) {
        this.context = context;
        mediaExtraInfo.put("request_id", requestId);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) return;
        if (destroyed) {
            listener.onRenderFail(null, "destroyed", -1);
            return;
        }
        final TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        listener.onRenderSuccess(view, 320f, 250f);
        listener.onAdShow(view, 0);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        return dislikeCallback;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
