package app.core;

import android.app.Activity;
import android.content.Intent;
import com.tencent.smtt.sdk.WebView;

import com.duowan.auk.util.L;

/**
 * Stand-in for the H5 face verification SDK bridge: no face verification SDK is in this build, so
 * it only records the page it is attached to and handles no activity result.
 */
public class FaceVerifyManager {

    private static final FaceVerifyManager sInstance = new FaceVerifyManager();

    private WebView mWebView;

    public static FaceVerifyManager getInstance() {
        return sInstance;
    }

    public void attachWebView(WebView webView, Activity activity) {
        mWebView = webView;
        L.info("FaceVerifyManager", "attachWebView, no face verify sdk");
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
