/*
 * Reads typed values from the meta-data Bundle; for a missing key Bundle gives null, 0 or false,
 * so callers cannot tell an absent key from those values.
 */
package com.fennelia.sdk;

import android.os.Bundle;

/**
 * SDK参数，读取自manifest的meta-data
 */
public class SDKParams {
    private Bundle metaData;

    public SDKParams(Bundle metaData) {
        this.metaData = metaData;
    }

    public String getString(String key) {
        return metaData.getString(key);
    }

    public int getInt(String key) {
        return metaData.getInt(key);
    }

    public boolean getBoolean(String key) {
        return metaData.getBoolean(key);
    }
}
