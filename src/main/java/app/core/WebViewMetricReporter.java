/*
 * Sends WebView and H5 timing metrics through MonitorSDK, gated by remote config and by the
 * monitor's start and stop callbacks. Every report checks isReportable, builds a list of string
 * dimensions that always ends with the current network type, then creates a millisecond metric and
 * submits it. onConfig also supplies the WebView timeout that callers read through
 * getTimeoutMillis.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WebViewMetricReporter implements OnStatusChangeListener {
    /**
     * Off until onConfig sees enabled set to true.
     */
    public boolean enabled;
    /**
     * Set by onStart and cleared by onStop; reports need both this flag and enabled.
     */
    public boolean started;
    /**
     * Defaults to 5000 ms and is reset to 5000 by a null config or by one that lacks the timeout
     * key.
     */
    public long timeoutMillis = 5000;

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Both flags are needed: enabled comes from config and started from the monitor lifecycle, and
     * the two change independently.
     */
    public final boolean isReportable() {
        return enabled && started;
    }

    /**
     * Skipped when not reportable or when url is empty; startUrl and type may be empty and are
     * sent as given. The metric is load_time in the webview group, with loadTime as its
     * millisecond value.
     */
    public void reportLoadTime(int loadTime, String url, String startUrl, int success, int retCode, String type) {
        if (isReportable() && !TextUtils.isEmpty(url)) {
            List<Dimension> vDimension = new ArrayList<>();
            Dimension dimension = new Dimension();
            dimension.sName = "url";
            dimension.sValue = url;
            ListUtils.add(vDimension, dimension);

            Dimension dimension2 = new Dimension();
            dimension2.sName = "startUrl";
            dimension2.sValue = startUrl;
            ListUtils.add(vDimension, dimension2);

            Dimension dimension3 = new Dimension();
            dimension3.sName = "type";
            dimension3.sValue = type;
            ListUtils.add(vDimension, dimension3);

            Dimension dimension4 = new Dimension();
            dimension4.sName = "networktype";
            dimension4.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(vDimension, dimension4);

            Metric request = MonitorSDK.createMetric("webview", "load_time", (double) loadTime, EUnit.EUnit_Milliseconds);
            request.vDimension = vDimension;
            request.iSuccess = success;
            request.iRetCode = retCode;
            MonitorSDK.request(request);
        }
    }

    /**
     * The metric name is built from delayName, so "dns" becomes delay_dns. Unlike the load-time
     * report, no startUrl dimension is sent, and each submitted request is also written to the
     * error log.
     */
    public void reportDelayTime(String delayName, int value, String url, int success, int retCode, String type) {
        if (!isReportable() || TextUtils.isEmpty(url)) {
            return;
        }
        String name = String.format("delay_%s", delayName);
        List<Dimension> vDimension = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "url";
        dimension.sValue = url;
        ListUtils.add(vDimension, dimension);
        Dimension dimension2 = new Dimension();
        dimension2.sName = "type";
        dimension2.sValue = type;
        ListUtils.add(vDimension, dimension2);
        Dimension dimension3 = new Dimension();
        dimension3.sName = "networktype";
        dimension3.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(vDimension, dimension3);
        Metric request = MonitorSDK.createMetric("webview", name, value, EUnit.EUnit_Milliseconds);
        request.vDimension = vDimension;
        request.iSuccess = success;
        request.iRetCode = retCode;
        MonitorSDK.request(request);
        KLog.error("[Web]reportWebviewDelayTime", request.toString());
    }

    /**
     * Keyed on type rather than url, so an empty type skips the report. This is the only report
     * that fills sExtDesc, using extDesc.
     */
    public void reportLocalLoadTime(int value, String extDesc, String startUrl, int success, int retCode, String type, String page) {
        if (!isReportable() || TextUtils.isEmpty(type)) {
            return;
        }
        List<Dimension> vDimension = new ArrayList<>();
        Dimension dimension = new Dimension();
        dimension.sName = "type";
        dimension.sValue = type;
        ListUtils.add(vDimension, dimension);
        Dimension dimension2 = new Dimension();
        dimension2.sName = "page";
        dimension2.sValue = page;
        ListUtils.add(vDimension, dimension2);
        Dimension dimension3 = new Dimension();
        dimension3.sName = "startUrl";
        dimension3.sValue = startUrl;
        ListUtils.add(vDimension, dimension3);
        Dimension dimension4 = new Dimension();
        dimension4.sName = "networktype";
        dimension4.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(vDimension, dimension4);
        Metric request = MonitorSDK.createMetric("webview", "local_load_time", (double) value, EUnit.EUnit_Milliseconds);
        request.vDimension = vDimension;
        request.iSuccess = success;
        request.iRetCode = retCode;
        request.sExtDesc = extDesc;
        MonitorSDK.request(request);
    }

    /**
     * Needs only isReportable; url and auid are sent even when empty. The value is fixed at 0, so
     * only the success flag, mapped to 1 or 0, carries the result.
     */
    public void reportChannelPageLoad(boolean success, String url, String auid) {
        if (isReportable()) {
            List<Dimension> vDimension = new ArrayList<>();
            Dimension dimension = new Dimension();
            dimension.sName = "url";
            dimension.sValue = url;
            ListUtils.add(vDimension, dimension);
            Dimension dimension2 = new Dimension();
            dimension2.sName = "auid";
            dimension2.sValue = auid;
            ListUtils.add(vDimension, dimension2);
            Dimension dimension3 = new Dimension();
            dimension3.sName = "networktype";
            dimension3.sValue = NetworkUtils.getNetWorkType();
            ListUtils.add(vDimension, dimension3);
            Metric request = MonitorSDK.createMetric("h5", "channelpage_load_h5", 0.0d, EUnit.EUnit_Milliseconds);
            request.vDimension = vDimension;
            request.iSuccess = success ? 1 : 0;
            MonitorSDK.request(request);
        }
    }

    @Override
    public void onConfig(JSONObject config) {
        // Starts at 5000 so that a null config restores the default rather than keeping an old
        // value.
        long timeoutMillis = 5000;
        enabled = config != null ? config.optBoolean("enabled") : false;
        if (config != null) {
            timeoutMillis = config.optLong("webviewTimeoutMillieconds", 5000);
        }
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void onStart() {
        // Reports are dropped while stopped even if config has enabled them.
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }
}
