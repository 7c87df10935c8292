/*
 * Contract through which callers reach the share business module and the share UI; ShareComponent
 * implements it.
 */
package com.duowan.kiwi.base.share.biz.api;

import com.duowan.kiwi.base.share.biz.api.api.IShareModule;
import com.duowan.kiwi.base.share.biz.api.api.IShareUI;

public interface IShareComponent {

    /**
     * 获取业务模块的API。
     *
     * @return 分享业务模块的API
     */
    IShareModule getShareModule();

    /**
     * 获取接口UI模块的实现。
     *
     * @return 分享UI模块的实现类
     */
    IShareUI getShareUI();
}
