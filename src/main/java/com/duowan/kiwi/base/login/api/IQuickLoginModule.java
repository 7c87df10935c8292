/*
 * Declares login through the carrier-linked phone number. Callers read the carrier type, prefetch,
 * fetch a masked number, authenticate, then log in, with separate variants for RN and Web callers.
 * The RN variants return one JSONObject through onCallback. The other listeners split onSuccess
 * from onFail, and most failures carry a JSONObject.
 */
package com.duowan.kiwi.base.login.api;

import org.json.JSONObject;

public interface IQuickLoginModule {

    /**
     * One agreement page per carrier code below.
     */
    String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html";
    String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    String UNICOM_POLICY_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

    /**
     * Carrier codes 1 to 3, the same int form that getOperatorType and
     * AuthForWebListener.onSuccess use.
     */
    int CHINA_MOBILE = 1;
    int CHINA_UNICOM = 2;
    int CHINA_TELECOM = 3;

    //获取当前用户的运营商类型
    int getOperatorType();

    //获取掩码
    void getPhoneInfo(GetPhoneInfoListener result);

    //获取掩码，给 RN 使用
    void getPhoneInfoForRN(GetPhoneInfoForRNListener result);

    //鉴权，给 RN 使用
    void doAuthForRN(AuthForRNListener result);

    //鉴权，给 Web 使用
    void doAuthForWeb(AuthForWebListener result);

    //快速登录
    void quickLogin(GetPhoneDirectResultListener result);

    //快速登录, 通过bridge给rn唤起快速登录
    void quickLoginForRN(String phone);

    //预取号
    void prefetch();

    //====================获取掩码====================
    interface GetPhoneInfoListener {
        //成功
        void onSuccess(String phone);

        //失败
        void onFail(JSONObject error);
    }

    //====================获取掩码新接口====================
    interface GetPhoneInfoForRNListener {
        //回调
        void onCallback(JSONObject result);
    }

    //====================RN 鉴权====================
    interface AuthForRNListener {
        //回调
        void onCallback(JSONObject result);
    }

    //====================Web 鉴权====================
    interface AuthForWebListener {
        //成功
        void onSuccess(int operatorType, String token);

        //失败
        void onFail(JSONObject obj);
    }

    /**
     * quickLogin's listener reports only success or failure, with no phone data or error object.
     */
    interface GetPhoneDirectResultListener {
        //成功
        void onSuccess();

        //失败
        void onFail();
    }
}
