/*
 * Minimal view contract for bridge code: a context, an identifier, posting work, loading a URL and
 * reading the original URL. It also defines shared string keys for login, ticket and share
 * parameters, plus a suffix constant that starts with a space.
 */
package com.duowan.hybrid.webview.jssdk;

import android.content.Context;

public interface IWebView {
    String NEED_LOGIN = "needLogin";
    String TICKET = "ticket";
    String SHARE_TITLE = "shareTitle";
    String SHARE_URL = "shareUrl";
    String SHARE_CONTENT = "shareContent";
    String SHARE_CALLBACK = "shareCallback";
    String SHARE_TYPE = "shareType";
    String IS_SHARE_IMAGE = "isShareImage";
    String SHARE_IMAGE_URL = "shareImageUrl";
    String YOUZAN = "youzan";

    String NEED_REQUEST_SHARE_URL = "needRequestShareUrl";

    String APP_SUFFIX = " huya";

    Context getContext();

    String getIdentifier();

    boolean post(Runnable runnable);

    void loadUrl(String url);

    String getOriginalUrl();

}
