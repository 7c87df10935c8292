/*
 * Declares a validity check reported through a callback, starting verification from an activity,
 * and getters for the client type and licence.
 */
package com.dallevex.live.audiencesdk.common.verify.api;

import android.app.Activity;

public interface IVerifyApi {

    void getVerifyInfo(GetVerifyInfoLisenter verifyInfoLisenter);

    void startVerify(Activity context);

    String getClientType();

    String getWBLicence();

   interface GetVerifyInfoLisenter{
        void onVerifyInfo(boolean valid);
   }
}
