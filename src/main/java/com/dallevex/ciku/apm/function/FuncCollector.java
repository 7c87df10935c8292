/*
 * Receives function reports forwarded by Func and filters them by an enabled flag, an optional
 * level Strategy and a set of blocked func names. Reports that pass are logged and then sent as a
 * MetricDetail through ApmMonitor. onConfig sets the enabled flag and adds blocked names from a
 * comma-separated "blocks" string, while onStart and onStop do nothing. Because enabled starts
 * false, report drops everything until onConfig turns it on.
 */
package com.dallevex.ciku.apm.function;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.ciku.apm.util.DeviceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import app.core.ApmMonitor;

public class FuncCollector implements OnStatusChangeListener {

    public interface Strategy {
        int adjustLevel(int level);
    }

    /**
     * Built once per instance from "func" by ApmMonitor and sent as the metric name of every
     * report.
     */
    public String metricName = ApmMonitor.buildMetricName("func");//统计名称
    /**
     * False by default; each onConfig call overwrites it, and a null config sets it to false.
     */
    public boolean enabled;
    /**
     * Null means nothing is blocked; addBlock creates the set when first needed, and setBlocks
     * replaces it outright, null included.
     */
    public Set<String> blocks = null;
    public Strategy strategy;


    public void addBlock(String func){
        if (this.blocks == null) {
            this.blocks = new HashSet<>();
        }
        this.blocks.add(func);
    }

    public void setBlocks(Set<String> blocks) {
        this.blocks = blocks;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject jsonObject) {
        boolean enabled = false;
        if (jsonObject != null) {
            L.info("FuncCollector", "onConfig: " + jsonObject);

            enabled = jsonObject.optBoolean("enabled");
            // Names are not trimmed, so "a, b" blocks "a" and " b"; names from earlier calls stay
            // in the set because nothing is removed.
            String blocks = jsonObject.optString("blocks");
            if (!TextUtils.isEmpty(blocks)) {
                String[] splits = blocks.split(",");
                for (String func : splits) {
                    addBlock(func);
                }
            }
        }
        this.enabled = enabled;
    }

    public void report(String func, int code, String msg, int level, String extra, @Nullable String value, @Nullable String extraDimension) {

        if (this.enabled == false) {
            return;
        }

        // The strategy runs before every threshold check, so it can move a code above or below the
        // log and report levels.
        if (this.strategy != null) {
            level = this.strategy.adjustLevel(level);
        }

        // level 1 and below: nothing is logged or reported
        if (level <= 1) {
            return;
        }

        String str = "report func=" + func + " code=" + code + " msg=" + msg + " extra=" + extra + " level=" + level;
        // level 2: log only
        if (level <= 2) {
            // A negative code is logged as an error and any other code as info, here and in both
            // branches below.
            if (code < 0) {
                L.errorK("FuncCollector", str);
            } else {
                L.infoK("FuncCollector", str);
            }
            return;
        }

        // Blocking only applies from level 3 up: a blocked func at level 2 is still logged
        // normally, while at level 3 it is logged with a "block " prefix and not sent.
        if (this.blocks != null && this.blocks.contains(func)) {
            if (code < 0) {
                L.errorC("FuncCollector", "block " + str);
            } else {
                L.infoC("FuncCollector", "block " + str);
            }
            return;
        }

        // dump log
        if (code < 0) {
            L.errorK("FuncCollector", str);
        } else {
            L.infoK("FuncCollector", str);
        }

        // Any exception while building or sending the metric is caught and logged, so report never
        // throws to Func's callers.
        try {
            long timestamp = System.currentTimeMillis();
            MetricDetail metricDetail = new MetricDetail();
            metricDetail.iTS = timestamp;
            metricDetail.sMetricName = this.metricName;
            //维度
            ArrayList<Dimension> dimensionList = new ArrayList<>();
            // Dimensions are added in a fixed order: dev, func, msg, extra, t and os, then value
            // and value2 when present.
            Dimension device = new Dimension();
            device.sName = "dev";
            device.sValue = DeviceInfo.device;
            dimensionList.add(device);
            Dimension funcDimension = new Dimension();
            funcDimension.sName = "func";
            funcDimension.sValue = func;
            dimensionList.add(funcDimension);

            Dimension msgDimension = new Dimension();
            msgDimension.sName = "msg";
            msgDimension.sValue = msg;
            dimensionList.add(msgDimension);

            Dimension extraDimensionObj = new Dimension();
            extraDimensionObj.sName = "extra";
            extraDimensionObj.sValue = extra;
            dimensionList.add(extraDimensionObj);

            Dimension _t = new Dimension();
            _t.sName = "t";
            // The timestamp is also sent as text in the "t" dimension, alongside the numeric iTS.
            _t.sValue = "" + timestamp;
            dimensionList.add(_t);

            // The list is attached before os and the optional entries are added, but it is the
            // same object, so those later entries are still sent.
            metricDetail.vDimension = dimensionList;

            Dimension os = new Dimension();
            os.sName = "os";
            os.sValue = Build.VERSION.RELEASE;
            dimensionList.add(os);

            if (!TextUtils.isEmpty(value)) {
                Dimension valueD = new Dimension();
                valueD.sName = "value";
                valueD.sValue = value;
                dimensionList.add(valueD);
            }

            // extraDimension is sent under the name "value2"; value and extraDimension are each
            // left out when null or empty.
            if (!TextUtils.isEmpty(extraDimension)) {
                Dimension extraD = new Dimension();
                extraD.sName = "value2";
                extraD.sValue = extraDimension;
                dimensionList.add(extraD);
            }

            //字段
            ArrayList<Field> fieldList = new ArrayList<>();
            // The code is the only numeric field; everything else travels as dimension text.
            Field codeField = new Field();
            codeField.sName = "code";
            codeField.fValue = code;
            fieldList.add(codeField);

            metricDetail.vFiled = fieldList;
            ApmMonitor.getInstance().reportMetric(metricDetail);

        } catch (Exception e) {
            L.error("FuncCollector", e);
        }
    }
}
