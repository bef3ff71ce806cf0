/*
 * Stand-in for the VIMedia aggregator's headline adapter (com.libAD.adapter, a private SDK that is
 * not served): only its log tag.
 */
package com.libAD.adapter;

public class HeadlineAdapter {
    public static final String TAG = "HeadlineAdapter";
}
