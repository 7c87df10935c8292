package app.core;

import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;

/**
 * The live SDK's web events: a page's load time goes out as a live report (the event names are a
 * guess), with the url, the load type and its times.
 */
public class WebSdkEventHandler implements ISDKEventHandler {

    @Override
    public void reportLoadTime(WebReportLoadTimeEntry entry) {
        if (entry == null) {
            return;
        }
        L.info("WebSdkEventHandler", "reportLoadTime url:%s, type:%s, request:%s, innerLoad:%s, error:%s",
                entry.mUrl, entry.mLoadType, entry.mLoadRequestTime, entry.mInnerLoadTime, entry.mErrorCode);
        StatReporter2.event("Status/Web/LoadTime", "状态/网页/加载时间", entry.mUrl,
                entry.mLoadType + "_" + entry.mLoadRequestTime + "_" + entry.mInnerLoadTime + "_" + entry.mErrorCode);
    }
}
