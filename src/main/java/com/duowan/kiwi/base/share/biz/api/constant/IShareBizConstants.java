/*
 * Share constants: fixed mini-program ids and share URLs, two of which are read from app string
 * resources.
 */
package com.duowan.kiwi.base.share.biz.api.constant;

import com.duowan.ark.app.BaseApp;

public interface IShareBizConstants {

    String QQ_MINI_PROGRAM_ID = "QQ_MINI_PROGRAM_ID_PLACEHOLDER";
    String WECHAT_MINI_PROGRAM_ID = "WECHAT_MINI_PROGRAM_ID_PLACEHOLDER";
    /**
     * Evaluated when the interface is first initialized, so BaseApp.gContext must be set before
     * URL_DEFAULT_SHARE or URL_DEFAULT_SHARE_TEST is first read.
     */
    String URL_DEFAULT_SHARE = BaseApp.gContext.getString(R.string.share_url);
    String URL_DEFAULT_SHARE_TEST = BaseApp.gContext.getString(R.string.share_url_test);
    String URL_DEFAULT_SHARE_WITH_ROOM_ID = "https://www.share-host.example/live/";

}
