/*
 * Reports order timings to the monitoring SDK as metrics. The SDK's status callbacks set the
 * enabled flag from remote config. The three public report methods differ only in metric name and
 * all go through reportMetric, which turns the call's fields into named dimensions and sends one
 * metric.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderReporter implements OnStatusChangeListener {

    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onConfig(JSONObject jsonObject) {
        // Enabled only when a config object arrives and its "enabled" value is true; a missing key
        // or null config disables reporting.
        enabled = jsonObject != null && jsonObject.optBoolean("enabled");
        KLog.info("OrderCollector enabled:" + enabled);
    }

    @Override
    public void onStop() {

    }

    /**
     * Each argument passes through unchanged; only the metric name differs between this method and
     * the next two.
     */
    public void reportCreateTime(int timeCost, int iSuccess, int retCodeType, int retCode, int appId, String type, String payType, String orderId, String ref) {
        reportMetric("create_time", ref, timeCost, iSuccess, retCodeType, retCode, appId, type, payType, orderId);
    }

    public void reportDoMoneyPayTime(int timeCost, int iSuccess, int retCodeType, int retCode, int appId, String type, String payType, String orderId, String ref) {
        reportMetric("do_money_pay_time", ref, timeCost, iSuccess, retCodeType, retCode, appId, type, payType, orderId);
    }

    public void reportPayTime(int timeCost, int iSuccess, int retCodeType, int retCode, int appId, String type, String payType, String orderId, String ref) {
        reportMetric("pay_time", ref, timeCost, iSuccess, retCodeType, retCode, appId, type, payType, orderId);
    }

    public final void reportMetric(String metricName, String ref, int timeCost, int iSuccess, int retCodeType, int retCode, int appId, String type, String payType, String orderId) {
        // Reports are dropped with no error while disabled, which is also the default state until
        // onConfig has run.
        if(!isEnabled()) {
            return ;
        }

        // Only the ref is cropped before it becomes the "url" dimension; the other string values
        // are sent as given.
        String refCropped = ReportStringUtil.crop(ref);

        // Six dimensions are attached in a fixed order: url, type, payType, appid, orderid and
        // retcodetype.
        ArrayList<Dimension> dimensions = new ArrayList<Dimension>();
        Dimension refDimension = new Dimension();
        refDimension.sName = "url";
        refDimension.sValue = refCropped;
        ListUtils.add(dimensions, refDimension);

        Dimension typeDimension = new Dimension();
        typeDimension.sName = "type";
        typeDimension.sValue = type;
        ListUtils.add(dimensions, typeDimension);

        Dimension payTypeDimension = new Dimension();
        payTypeDimension.sName = "payType";
        payTypeDimension.sValue = payType;
        ListUtils.add(dimensions, payTypeDimension);

        Dimension appIdDimension = new Dimension();
        appIdDimension.sName = "appid";
        appIdDimension.sValue = String.valueOf(appId);
        ListUtils.add(dimensions, appIdDimension);

        Dimension orderIdDimension = new Dimension();
        orderIdDimension.sName = "orderid";
        orderIdDimension.sValue = orderId;
        ListUtils.add(dimensions, orderIdDimension);

        Dimension retCodeTypeDimension = new Dimension();
        retCodeTypeDimension.sName = "retcodetype";
        retCodeTypeDimension.sValue = String.valueOf(retCodeType);
        ListUtils.add(dimensions, retCodeTypeDimension);

        // The metric goes in the "order" group, with timeCost taken as milliseconds.
        Metric metric = MonitorSDK.createMetric("order", metricName, timeCost, EUnit.EUnit_Milliseconds);
        metric.vDimension = dimensions;
        metric.iSuccess = iSuccess;
        metric.iRetCode = retCode;

        // The order id is also copied into the extended description, but only when it is
        // non-empty.
        if (!TextUtils.isEmpty(orderId)) {
            metric.sExtDesc = orderId;
        }

        MonitorSDK.request(metric);

        // The log line is written only for reports that were actually sent.
        KLog.info("OrderCollector", "metricName:%s, orderId:%s, type:%s, payType:%s, iSuccess:%d, retCode:%d", metricName, orderId, type, payType, iSuccess, retCode);
    }
}
