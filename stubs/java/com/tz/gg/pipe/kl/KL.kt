/*
 * Stand-in for the private kit's "KL" service (route /kls/kl), which is not served: only the type
 * that the news tab and the plaque ad page ask ARouter for. No class of this build provides it, so
 * the lookup finds none.
 */
package com.tz.gg.pipe.kl

interface KL {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
}
