// Stand-in for the QQ wallet open-pay SDK (not served), a payment host: there is no QQ wallet on
// this device, so no open api is handed out and nothing is paid.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;

public class OpenApiFactory {
    public static IOpenApi getInstance(Context context, String appId) {
        return null;
    }
}
