package com.duowan.kiwi.oakweb;

import android.content.Context;

/**
 * Host activity for an OAK web page, driven by page scripts.
 */
public interface IKiwiOakWebActivity {

    String getUrl();

    Context getContext();

    /**
     * 隐藏或者显示工具条
     * @param visibility True for visible, False for gone
     */
    void setToolbarVisibility(boolean visibility);

    /**
     * 设置标题
     */
    void setToolbarTitle(String title);

    /**
     * 设置是否可以回退
     */
    void setCanBack(boolean cleanBack);

    /**
     * 设置页面恢复时是否需要刷新
     */
    void setNeedRefreshOnResume(boolean refresh);

    /**
     * 回退
     */
    void goBack();

    /**
     * 设置分享按钮是否可见
     */
    void setShareBtnVisibility(boolean visibility);

    /**
     * 设置刷新按钮是否可见
     */
    void setRefreshBtnVisibility(boolean visibility);

    /**
     * 设置关闭按钮是否可见
     */
    void setCloseBtnVisibility(boolean visibility);
}
