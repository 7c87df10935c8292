/*
 * Exposes the current user's identity to Flutter under the module name User. One method returns
 * the whole user-id struct as Base64 of its bytes, and the other returns only its lUid field.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.mtp.utils.Base64;

public class HYFUserModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "User";
    }

    @FlutterMethod
    public void getHuyaUserId(FlutterResult result){
        JceStruct userId = WupHelper.getUserId();

        // A null struct is reported as error code 1, so the Flutter side gets a failure rather
        // than an empty success.
        if (userId != null) {
            byte [] bytes = userId.toByteArray();
            String base64Str = Base64.encodeToString(bytes);
            result.success(base64Str);
        } else {
            result.error(1,"user id is null");
        }
    }

    @FlutterMethod
    public void getUid(FlutterResult result){
        result.success(WupHelper.getUserId().lUid);
    }
}
