package com.duowan.kiwi.oakweb;

import android.app.Activity;

import com.duowan.kiwi.oakweb.interfaces.IOAKWebConfigs;

/**
 * Holds the activity classes used for page jumps and the app-side configs that the web SDK relies
 * on.
 */
public interface IOAKWebModule {

    /**
     * 获取反馈页面跳转类
     * @return 页面类
     */
    Class<? extends Activity> getFeedbackClz();

    /**
     * 设置反馈页面跳转类
     * @param clz 页面类
     */
    void setFeedbackClz(Class<? extends Activity> clz);

    /**
     * 获取客服页面跳转类
     * @return 页面类
     */
    Class<? extends Activity> getCustomerServiceClz();

    /**
     * 设置客服页面跳转类
     * @param clz 页面类
     */
    void setCustomerServiceClz(Class<? extends Activity> clz);

    /**
     * 获取验证页面跳转类
     */
    Class<? extends Activity> getVerificationClz();

    /**
     * 设置验证页面跳转类
     */
    void setVerificationClz(Class<? extends Activity> clz);

    /**
     * 获取重新登录的验证页面
     */
    Class<? extends Activity> getLoginVerifyClz();

    /**
     * Sets the re-login verification page class.
     */
    void setLoginVerifyClz(Class<? extends Activity> clz);
    /**
     * 设置绑定手机的页面
     */
    void setBindPhoneClz(Class<? extends Activity> clz);

    /**
     * KiwiWebView fetches this once and caches it.
     */
    IOAKWebConfigs getConfigs();

    /**
     * SDK需要依赖App端一些配置
     * @param configs 对应的配置
     */
    void setConfigs(IOAKWebConfigs configs);
}
