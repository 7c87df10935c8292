package com.dallevex.hysignal.wrapper.business;

/**
 * 和用户鉴权推流信息相关的独立变量
 */
public interface UserInfoBiz {

    /**
     * @param isLogin 是否登录
     */
    void updateIsLogin(boolean isLogin);

    /**
     * @param uid 和Signal通信的Uid
     */
    void updateUid(long uid);

    /**
     * @param token 鉴权时必传的token
     */
    void updateToken(String token);

    /**
     * @param appSrc 推流上报需要的appSrc
     * @return true 合法设置
     */
    boolean updateAppSrc(String appSrc);

    /**
     * @param tokenType 鉴权token类型
     */
    void updateTokenType(int tokenType);
}
