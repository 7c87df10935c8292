// Stand-in for Huawei HMS instance id (not served): without HMS no token can be obtained, which the
// SDK reports as an ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(ApiException.SERVICE_MISSING, "HMS Core is not installed");
    }
}
