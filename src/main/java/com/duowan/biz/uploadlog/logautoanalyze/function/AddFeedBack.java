/*
 * Builds the form-encoded POST that submits feedback, starting from the caller's parameter map and
 * adding identity, device and app-version fields to it. A null map is replaced by an empty HashMap
 * before any field is added. The getters fix the method, endpoint and body type for the
 * KiwiJsonFunction base. As an abstract class it is completed by a subclass that handles
 * AddFeedBackRsp.
 */
package com.duowan.biz.uploadlog.logautoanalyze.function;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.uploadlog.logautoanalyze.response.AddFeedBackRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.system.AppConstant;

import java.util.HashMap;
import java.util.Map;

import app.core.FeedbackConstants;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public abstract class AddFeedBack  extends KiwiJsonFunction<AddFeedBackRsp> {

    public static final String TAG = "AddFeedBack";

    public AddFeedBack(Map<String, String> params) {

        super(params == null ? new HashMap<>() : params);

        // The uid is the logged-in uid when logged in, otherwise the anonymous uid.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getUid()));
        } else {
            MapUtils.put(getParams(),"uid", String.valueOf(ServiceCenter2.getService(ILoginModule.class).getAnonymousUid()));
        }
        // Unlike AddDeviceDetails, which uses DeviceUtils.getImei, gid here comes from the sGuid
        // of WupHelper.getUserId().
        MapUtils.put(getParams(),"gid", WupHelper.getUserId().sGuid);

        MapUtils.put(getParams(),"device", SystemInfoUtils.getBrand() + " " + SystemInfoUtils.getModel() + "/" + Build.VERSION.RELEASE);
        // deviceType is the fixed string "2", the same value QueryIsNeedUploadLog sends.
        MapUtils.put(getParams(),"deviceType", "2");
        // Both versioncode and appVersionCode carry ArkValue.hotfixVersion(), while appVersion
        // carries ArkValue.versionName().
        MapUtils.put(getParams(),"versioncode", String.valueOf(ArkValue.hotfixVersion()));
        // When AppConstant.getPitaya() is true the key is "appId" with the fixed value "1300";
        // otherwise the key is the lowercase "appid" with FeedbackConstants.APP_ID, so the two
        // branches send different key names.
        if (AppConstant.getPitaya()) {
            MapUtils.put(getParams(),"appId", "1300");
        } else {
            MapUtils.put(getParams(),"appid", FeedbackConstants.APP_ID);
        }
        MapUtils.put(getParams(),"appVersion", ArkValue.versionName());
        MapUtils.put(getParams(),"appVersionCode", String.valueOf(ArkValue.hotfixVersion()));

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
        return "https://ffilelogapp.example/addFeedBack";
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }


}
