/*
 * Sends a feedback entry to the app server's addFeedBack endpoint as a form-encoded request. The
 * caller's fields are taken as the parameter map, and the constructor then adds the uid, device
 * id, device description, device type, app id and app version name and code from FeedbackUtils.
 * Because these are written with put, a caller entry under one of the same keys is replaced. The
 * class is abstract, so the caller's subclass handles the AddFeedBackRsp.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;

import java.util.HashMap;
import java.util.Map;

import app.core.FeedbackUtils;

/**
 * 调用服务器addFeedback接口
 */
public abstract class AddFeedBack extends FeedbackJsonFunction<AddFeedBackRsp> {
    public static final String TAG = "AddFeedBack";

    public String mKey;

    public AddFeedBack(String key, Map<String, String> params) {
        // A null map becomes an empty HashMap, so the puts below always have a map to write into.
        super(params == null ? new HashMap<String, String>() : params);
        this.mKey = key;
        getParams().put("uid", FeedbackUtils.getUid3(mKey));
        getParams().put("gid", FeedbackUtils.getDeviceId2(mKey));
        // Same "brand model/release" format as in AddDeviceDetails, for example "Foo X1/12".
        getParams().put("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
        getParams().put("deviceType", FeedbackUtils.getDeviceType(mKey));
        getParams().put("appId", FeedbackUtils.getAppId(mKey));
        getParams().put("appVersion", FeedbackUtils.getAppVersionName());
        // Both the version name and the version code are sent, so the server receives both forms.
        getParams().put("appVersionCode", FeedbackUtils.getAppVersionCode());
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppUrl(mKey) + "/addFeedBack";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getFuncPath() {
        return "";
    }

}
