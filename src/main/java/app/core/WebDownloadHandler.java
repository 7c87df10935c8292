/*
 * Handles a web download by opening its URL with an ACTION_VIEW intent. If no app can open it, a
 * toast says so.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;

public class WebDownloadHandler implements IWebDownloadHandler {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Android requires this flag to start an activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArkValue.gContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil3.show(R.string.tip_activity_unavailable);
        }
    }
}
