/*
 * Stand-in for the ad SDK's ad status (a private SDK, not served). Callers rely on the order:
 * 2 loaded, 3 shown, 4 clicked, 6 closed, 7 failed.
 */
package com.mckj.api.biz.ad.entity.ad

enum class AdStatus {
    NORMAL, LOAD_END, LOAD_SUCCESS, SHOW, CLICK, REWARD, CLOSE, ERROR
}
