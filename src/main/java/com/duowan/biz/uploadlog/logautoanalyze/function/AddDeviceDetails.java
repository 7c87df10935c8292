/*
 * Builds a form-encoded POST that reports this device's details for one fbId. The constructor
 * fills the parameter map once, and the overridden getters tell the KiwiJsonFunction base how to
 * send it. Because the class is abstract, a caller completes it with an onResponse and then calls
 * execute, as QueryIsNeedUploadLog does before it starts a log upload for that fbId.
 */
package com.duowan.biz.uploadlog.logautoanalyze.function;

import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.uploadlog.logautoanalyze.response.AddDeviceDetailsRsp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public abstract class AddDeviceDetails extends KiwiJsonFunction<AddDeviceDetailsRsp> {

    public AddDeviceDetails(String fbId) {
        // Starts from a new empty map, so every parameter sent comes from this constructor.
        super(new HashMap<>());
        // The uid is the logged-in uid when the login module reports a login, otherwise the
        // anonymous uid; either way it is sent as a string.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getUid()));
        } else {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getAnonymousUid()));
        }
        MapUtils.put(getParams(),"fbId", fbId);
        // Here gid is filled from DeviceUtils.getImei with the application context.
        MapUtils.put(getParams(),"gid", DeviceUtils.getImei(BaseApp.gContext));
        // The device string is brand, space, model, slash, OS release; for example brand "X",
        // model "Y1" on release "11" gives "X Y1/11".
        MapUtils.put(getParams(),"device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);

    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }
    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public String getServerUrl() {
        return "https://ffilelogapp.example/addDeviceDetails";
    }

    @Override
    public String getFuncPath() {
        // The path is empty because the full endpoint is already returned by getServerUrl.
        return "";
    }

    @Override
    public String getBodyContentType() {
        // The parameters go in the body as a URL-encoded form, matching the string map built in
        // the constructor.
        return "application/x-www-form-urlencoded;";
    }

}
