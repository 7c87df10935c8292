/*
 * Starts face verification for a user id and JSON info, reporting through FaceVerifyCallback.
 */
package com.dallevex.live.common.verify.api;

import android.content.Context;

import org.json.JSONObject;

public interface IWbCloudVerifyApi {
    void startFaceVerify(Context context, long odinUid, JSONObject mInfo, FaceVerifyCallback callback);
}
