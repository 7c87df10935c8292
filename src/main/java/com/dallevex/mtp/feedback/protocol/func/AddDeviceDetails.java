/*
 * Builds a form-encoded request to the app server's addDeviceDetails endpoint, carrying the
 * feedback id, the uid and device id looked up from the key, and a brand/model/OS-release string.
 * The constructor fills every parameter, and mKey is kept so getServerUrl can build the URL from
 * the same key. The class is abstract, so callers subclass it and supply onResponse, as
 * QueryIsNeedUploadLog does with an anonymous subclass.
 */
package com.dallevex.mtp.feedback.protocol.func;

import android.os.Build;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;

import java.util.HashMap;

import app.core.FeedbackUtils;

/*
 * 调用服务器addDeviceDetails接口
 */
public abstract class AddDeviceDetails extends FeedbackJsonFunction<AddDeviceDetailsRsp> {
    public static final String TAG = "AddDeviceDetails";

    /**
     * Key passed to FeedbackUtils for both the ids and the base URL, so one key keeps the
     * parameters and the endpoint tied to the same app settings.
     */
    public String mKey;

    public AddDeviceDetails(String key, String fb) {
        super(new HashMap<String, String>());
        this.mKey = key;
        getParams().put("fbId", fb);
        getParams().put("gid", FeedbackUtils.getDeviceId2(mKey));
        getParams().put("uid", FeedbackUtils.getUid3(mKey));
        // For example, brand "Foo", model "X1" and release "12" give "Foo X1/12".
        getParams().put("device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);

    }

    @Override
    public void onError(DataException err, boolean fatal) {
        // The base handling runs first and the error is then logged under this TAG.
        super.onError(err, fatal);

        MTPApi.LOGGER.error(TAG, "AddDeviceDetails onFail msg=" + err.toString());
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppUrl(mKey) + "/addDeviceDetails";
    }

    @Override
    public String getCgi() {
        return null;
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
    public String getFuncPath() {
        return "";
    }

    @Override
    public int getMethod() {
        // Same method code, 1, that every request class in this package returns, used together
        // with the form-encoded body type.
        return 1;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

}
