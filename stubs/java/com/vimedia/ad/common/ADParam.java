/*
 * Stand-in for the VIMedia ad aggregator's ad request (com.vimedia.ad, a private SDK that is not
 * served): one request of an ad of a position, which the aggregator hands to an ad network's
 * adapter, and which records the statuses, data and parameters the adapter reports. The member
 * names are the SDK's own (obfuscated) ones.
 */
package com.vimedia.ad.common;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;

public class ADParam {

    /** Told when the request's native data is closed. */
    public interface oo0o00OO {
        void o0OOo0O();
    }

    public static final String LOADING = "loading";
    public static final String DATA_LOADED = "dataLoaded";
    public static final String LOADED = "loaded";
    public static final String LOAD_FAIL = "loadFail";
    public static final String SHOWN = "shown";
    public static final String OPENED = "opened";
    public static final String CLOSED = "closed";

    private final int id;
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extraInfo = new HashMap<>();
    private String status = LOADING;
    private String error;
    private int clicks;
    private NativeData nativeData;
    private oo0o00OO closeListener;

    public ADParam(int id) {
        this.id = id;
    }

    public int getId() { return id; }

    public HashMap<String, String> getParams() { return params; }

    public String getStatus() { return status; }

    public String getError() { return error; }

    public int getClicks() { return clicks; }

    public NativeData getNativeData() { return nativeData; }

    public String getExtraInfo(String key) { return extraInfo.get(key); }

    public void onDataLoaded() { status = DATA_LOADED; }

    public void setStatusLoadFail(String code, String msg) {
        status = LOAD_FAIL;
        error = code + ":" + msg;
    }

    public void setNativeDataLoadSuccess(NativeData data) {
        nativeData = data;
        status = LOADED;
    }

    public void onADShow() { status = SHOWN; }

    public void onClicked() { clicks++; }

    public void openSuccess() { status = OPENED; }

    /** Closes the request: its native data's close listener is told first. */
    public void setStatusClosed() {
        if (closeListener != null) closeListener.o0OOo0O();
        status = CLOSED;
    }

    public void setmNativeDataColseListener(oo0o00OO listener) { closeListener = listener; }

    public void setExtraInfo(String key, String value) { extraInfo.put(key, value); }
}
