/*
 * Handles router requests that no route took: a URI whose text contains http is opened as a web
 * page, anything else shows a server-busy toast, and every case is logged with the URI or null.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.KRBuilder;

public class RouterErrorHandler implements UnhandledErrorListener {

    @Override
    public void onUnHandleError(KRBuilder krBuilder) {
        boolean jumpWeb = false;
        // A null URI skips the web branch, so it falls through to the toast.
        if(krBuilder.getUri()!=null) {
            String url = krBuilder.getUri().toString();
            if(!TextUtils.isEmpty(url) && url.contains("http") || url.contains("https")) {
                jumpWeb = true;
                RouterHelper.web(BaseApp.gContext, url);
            }
        }
        if(!jumpWeb) {
            ToastUtil.showToast("服务器繁忙");
        }
        KLog.error("RouterGlobalErrorCallback", "krouter global error url " + (krBuilder.getUri() == null ? "null" : krBuilder.getUri().toString()));
    }
}
