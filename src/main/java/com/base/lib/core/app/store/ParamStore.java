package com.base.lib.core.app.store;

import java.util.HashMap;

/**
 * The one store through which pages hand values to each other: a page puts them before it
 * navigates, the next page gets them by key.
 */
public class ParamStore {

    public static ParamStore instance = new ParamStore();

    private final HashMap<String, Object> params = new HashMap<>();

    public ParamStore() {
    }

    /** The form some pages use to create the store; the argument carries nothing. */
    public ParamStore(Object unused) {
    }

    public static ParamStore getInstance() {
        return instance;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public Object getParam(String key) {
        return get(key);
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void addParameters(String key, Object value) {
        put(key, value);
    }
}
