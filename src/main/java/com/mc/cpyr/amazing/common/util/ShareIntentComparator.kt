package com.mc.cpyr.amazing.common.util

import android.content.Intent

/** Orders share intents by their app: WeChat, Douyin and Kuaishou first, in that order, then the rest. */
class ShareIntentComparator : Comparator<Intent> {

    override fun compare(a: Intent, b: Intent): Int = rank(a).compareTo(rank(b))

    private fun rank(intent: Intent): Int =
        PREFERRED.indexOf(intent.`package`).let { if (it < 0) PREFERRED.size else it }

    private companion object {
        val PREFERRED = listOf("com.tencent.mm", "com.ss.android.ugc.aweme", "com.smile.gifmaker")
    }
}
