/*
 * Stand-in for Pangle's dislike dialog (com.bytedance.sdk.openadsdk, not served): only the
 * callback that hears the user's choice.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
