/*
 * Stand-in for the Umeng share SDK's WeChat callback page (com.umeng.umsdk:share-core is served by no registry
 * here). No Umeng share session is ever opened (see UMShareAPI), so a callback has no handler to reach: the page closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
