/*
 * Implements the verify API by passing the context, user id, JSON request and callback unchanged
 * to FaceVerifyHelper.startFaceVerify.
 */
package app.core;

import android.content.Context;

import com.dallevex.live.common.verify.api.FaceVerifyCallback;
import com.dallevex.live.common.verify.api.IWbCloudVerifyApi;

import org.json.JSONObject;

public class FaceVerifyApiImpl implements IWbCloudVerifyApi {
    @Override
    public void startFaceVerify(Context context, long uid, JSONObject jsonObject, FaceVerifyCallback callback) {
        FaceVerifyHelper.startFaceVerify(context, uid, jsonObject, callback);
    }
}
