/*
 * Forwards a bind-phone request from React Native as an app event. The source type is mapped to a
 * dialog type, an unmapped type is logged and dropped, and a mapped one is posted through ArkUtils
 * as ShowBindPhoneDialog.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.react;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * RN提示框类
 */
public class HYRNAlert extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNAlert";

    public HYRNAlert(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @ReactMethod
    public void bindPhoneAlertWithSourceType(int uSourceType, String vSourceId, boolean bIsAnchor) {
        // -1 marks an unmapped source. Only source type 3 maps, to dialog type 2, so a call with
        // type 1 logs "source is null" and sends nothing.
        int type = -1;
        if (uSourceType == 3) {
            type = 2;
        }
        if(type == -1){
            KLog.error(TAG, "source is null");
            return;
        }
        ArkUtils.send(new ILiveCommonEvent.ShowBindPhoneDialog(type, vSourceId));
    }

    @Override
    public String getName() {
        return TAG;
    }
}
