/*
 * Callback with a single handler method that receives a WeiboSsoSdk.h value.
 */
package app.core;

import com.weibo.ssosdk.WeiboSsoSdk;

public interface WeiboSsoCallback {
    public void handler(WeiboSsoSdk.h bundle);
}
