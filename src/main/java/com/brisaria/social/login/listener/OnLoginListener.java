/*
 * Callback contract for third-party authorization: success hands back the open id, access token,
 * expiry, refresh token and union id as strings, and failure hands back a LoginErrorType with a
 * text description.
 */
package com.brisaria.social.login.listener;

public interface OnLoginListener {

    /**
     * Codes are assigned in declaration order from 0 to 6, so each constant's code equals its
     * ordinal; getCode and getMessage return the code and the Chinese message given to the
     * constructor.
     */
    enum LoginErrorType {

        /**
         *  未知错误类型
         */
        UNKNOWN(0, "未知错误类型"),
        /**
         *  指定第三方平台未安装
         */
        NOT_INSTALL(1, "指定第三方平台未安装"),
        /**
         *  参数不合法
         */
        INVALID_PARAMETER(2, "参数不合法"),
        /**
         *  指定第三方平台不支持该类型的分享内容
         */
        UN_SUPPORT_MEDIA_TYPE(3, "指定第三方平台不支持该类型的分享内容"),
        /***
         *  运行时错误
         *
         */
        RUNTIME_ERROE(4, "运行时错误"),
        /***
         *  授权失败
         *
         */
        NORMAL_ERROE(5, "授权失败"),
        /***
         *  取消授权
         *
         */
        NORMAL_CANCEL(6, "取消授权"),
        ;

        public int mCode;
        public String mMessage;

        LoginErrorType(int errorCode, String errorMessage) {
            mCode = errorCode;
            mMessage = errorMessage;
        }

        public int getCode() {
            return mCode;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /**
     * 授权成功，通过该回调返回相应参数
     */
    void onAuthSuccess(String openId, String accessToken, String expiresIn,
                       String refreshToken, String unionId);

    /**
     * 授权失败
     * @param errorType {@link LoginErrorType}
     * @param exception 具体异常信息
     */
    void onAuthFail(LoginErrorType errorType, String exception);
}
