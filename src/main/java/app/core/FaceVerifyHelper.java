package app.core;

import android.content.Context;
import android.os.Bundle;

import com.duowan.kiwi.base.auth.helper.AuthWebParams;
import com.dallevex.live.common.verify.api.FaceVerifyCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import org.json.JSONObject;

/**
 * Holds what the face verification flow is started with: signKey is the cloud face licence that
 * the web bridge sets from IWbCloudInfoProvider before each verification. startFaceVerify asks the
 * face id for the web page's request, logs in to the face SDK with it and runs the verification,
 * as the app's own face auth does (FaceAuthHelper).
 */
public class FaceVerifyHelper {
    public static String signKey;

    public static void startFaceVerify(final Context context, long uid, JSONObject info, final FaceVerifyCallback callback) {
        AuthWebParams.requestFaceId(com.alibaba.fastjson.JSON.parseObject(String.valueOf(info)), uid, signKey, inputData -> {
            if (inputData == null) {
                callback.onFailed("inputData is null", -1);
                return;
            }
            Bundle bundle = FaceAuthHelper.faceSdkParams(inputData);
            WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
                @Override
                public void onLoginFailed(WbFaceError error) {
                    callback.onFailed(error == null ? "" : error.getDesc(), ParseUtil2.parseInt(error == null ? null : error.getCode(), -1));
                }

                @Override
                public void onLoginSuccess() {
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, result -> {
                        if (result != null && result.isSuccess()) {
                            callback.onVerifySuccess(result.getSign());
                        } else {
                            WbFaceError error = result == null ? null : result.getError();
                            callback.onFailed(error == null ? "" : error.getDesc(), ParseUtil2.parseInt(error == null ? null : error.getCode(), -1));
                        }
                    });
                }
            });
        });
    }
}
