/*
 * Sends one video/preview_load_time metric to the monitor SDK per call to reportPreviewLoad. The
 * url, anchor uid and playTime go in as dimensions, and fristTime is the single "value" field. The
 * status-listener callbacks take no action.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewLoadReporter implements OnStatusChangeListener {

    @Override
    public void onConfig(JSONObject config) {
        if (config != null) {
            boolean enabled = config.optBoolean("enabled");
        }
    }

    public void reportPreviewLoad(int playTime, int fristTime, String url, String anchorUid) {
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("video", "preview_load_time");
        ArrayList<Dimension> vDimension = new ArrayList<>();

        Dimension dimensionUrl = new Dimension();
        dimensionUrl.sName = "url";
        dimensionUrl.sValue = url;
        ListUtils.add(vDimension, dimensionUrl);

        Dimension dimensionAnchor = new Dimension();
        dimensionAnchor.sName = "anchoruid";
        dimensionAnchor.sValue = anchorUid;
        ListUtils.add(vDimension, dimensionAnchor);

        Dimension dimension = new Dimension();
        dimension.sName = "success";
        // The playTime number is stored as a string under the "success" dimension, so a playTime
        // of 1 gives "1".
        dimension.sValue = "" + playTime;
        ListUtils.add(vDimension, dimension);


        ArrayList<Field> fields = new ArrayList<>();
        Field field = new Field();
        field.sName = "value";
        field.fValue = fristTime;
        ListUtils.add(fields, field);

        // Both lists are attached to the detail only after they are fully built. The request then
        // sends the whole detail at once.
        metricDetail.vFiled = fields;
        metricDetail.vDimension = vDimension;
        MonitorSDK.request(metricDetail);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
