/*
 * Handles file-picker requests from a web page by finding the Activity behind a context and
 * passing the request to the shared FileChooserManager. If no Activity can be found,
 * onShowFileChooser returns false and openFileChooser does nothing.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.duowan.live.common.webview.FileChooserManager;
import com.dallevex.hybrid.webview.core.IOpenFileHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 处理文件上传
 */
public class FileChooserHandler implements IOpenFileHandler {

    /**
     * Searches recursively through wrapper contexts. An Activity is returned as it is. A
     * ContextWrapper has its base context checked and then unwrapped further. Any other context,
     * or null, ends the search with null.
     */
    public final Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext != null && baseContext instanceof Activity) {
                return (Activity) baseContext;
            } else {
                return findActivity(baseContext);
            }
        }
        return null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returns true only after handing the request and its callback to FileChooserManager, and
        // false when no Activity was found.
        if (findActivity(webView.getContext()) != null) {
            FileChooserManager.getInstance().onShowFileChooser(findActivity(webView.getContext()), filePathCallback, fileChooserParams);
            return true;
        }
        return false;
    }

    @Override
    public void openFileChooser(Context context, ValueCallback<Uri> filePathCallback, String s, String s1) {
        // This entry point has no return value, so a context with no Activity behind it just drops
        // the request.
        if (findActivity(context) != null) {
            FileChooserManager.getInstance().onWebViewOpenFileChooser(findActivity(context), filePathCallback, s, s1);
        }
    }
}
