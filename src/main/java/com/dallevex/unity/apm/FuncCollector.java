/*
 * Filters func reports by level and block list, logs them and, for high enough levels, sends them
 * as a metric through ApmMonitor. Func.report forwards into report here. A Strategy can remap each
 * level first, and onConfig can switch reporting off or add blocked funcs. enabled, strategy and
 * blocks are plain public fields shared across calls without synchronization.
 */
package com.dallevex.unity.apm;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import app.core.ApmMonitor;
import app.core.UnityLog2;

/**
 * <pre>
 * 输出func上报数据.
 *
 * </pre>
 */
public class FuncCollector implements OnStatusChangeListener {

    public interface Strategy {
        /**
         * Receives the incoming level and returns the one used for every later threshold in
         * report.
         */
        int adjustLevel(int level);
    }

    public Strategy strategy;
    public boolean enabled = true;
    public String metricName = ApmMonitor.buildMetricName("func");
    /**
     * Func names whose metrics are suppressed; null until addBlock or setBlocks is called.
     */
    public Set<String> blocks = null;

    public void addBlock(String name) {
        // Creates the set lazily; adding a name already present changes nothing.
        if (blocks == null) {
            blocks = new HashSet<>();
        }
        blocks.add(name);
    }

    public void report(final String func, final int code, final String msg, int level, final String extra) {
        if (!enabled) {
            return;
        }

        if (strategy != null) {
            level = strategy.adjustLevel(level);
        }

        // Levels of 1 and below are dropped without even a log line.
        if (level <= 1) {
            return;
        }

        String desc = "report func=" + func + " code=" + code + " msg=" + msg + " extra=" + extra + " level=" + level;
        // Level 2 is log-only: negative codes go to the error log, others to info, and no metric
        // is sent.
        if (level <= 2) {
            if (code<0) UnityLog2.logError("FuncCollector", desc);
            else UnityLog2.logInfo("FuncCollector", desc);
            return;
        }

        // Blocked funcs at level 3 or above are logged with a block prefix instead of being
        // uploaded.
        if (blocks != null && blocks.contains(func)) {
            if (code<0) UnityLog2.logError("FuncCollector", "block " + desc);
            else UnityLog2.logInfo("FuncCollector", "block " + desc);
            return;
        }

        if (code<0) UnityLog2.logError("FuncCollector", desc);
        else UnityLog2.logInfo("FuncCollector", desc);
        // Example: func=x, code=-1, level=3 and not blocked gives an error log and a metric whose
        // single code field is -1, with dimensions dev, func, msg, extra, t and os. The same
        // timestamp fills both iTS and t.
        try {
            long timestamp = System.currentTimeMillis();

            MetricDetail metric = new MetricDetail();
            // 时间描述
            metric.iTS = timestamp;
            // 指标名称
            metric.sMetricName = metricName;

            // 指标值
            ArrayList<Field> liF = new ArrayList<>();
            Field field = new Field();
            field.sName = "code";
            field.fValue = code;
            liF.add(field);
            metric.vFiled = liF;

            // 维度描述
            ArrayList<Dimension> liD = new ArrayList<>();

            Dimension dim1 = new Dimension();
            dim1.sName = "dev";
            dim1.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
            liD.add(dim1);

            Dimension dim2 = new Dimension();
            dim2.sName = "func";
            dim2.sValue = func;
            liD.add(dim2);

            Dimension dim3 = new Dimension();
            dim3.sName = "msg";
            dim3.sValue = msg;
            liD.add(dim3);

            Dimension dim4 = new Dimension();
            dim4.sName = "extra";
            dim4.sValue = extra;
            liD.add(dim4);

            Dimension dim5 = new Dimension();
            dim5.sName = "t";
            dim5.sValue = "" + timestamp;
            liD.add(dim5);

            Dimension dim10 = new Dimension();
            dim10.sName = "os";
            dim10.sValue = Build.VERSION.RELEASE;
            liD.add(dim10);

            metric.vDimension = liD;
            ApmMonitor.getInstance().reportMetric(metric);
        } catch (Exception e) {
            UnityLog2.logError("FuncCollector", e.toString());
        }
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
    public void onConfig(JSONObject json) {
        if (json != null) {
            UnityLog2.logInfo("FuncCollector", "onConfig: " + json);
            // optBoolean yields false when the key is absent, so a config without enabled turns
            // reporting off.
            enabled = json.optBoolean("enabled");
            String blocks = json.optString("blocks");
            if (!TextUtils.isEmpty(blocks)) {
                // Names are split on commas without trimming and added to the existing set, so "a,
                // b" blocks a and " b". Names blocked earlier are never removed here.
                String[] parts = blocks.split(",");
                for (String part : parts) {
                    addBlock(part);
                }
            }
        } else {
            // A null config re-enables reporting but keeps any blocks already added.
            enabled = true;
        }
    }

    /**
     * Replaces the set by reference, so later addBlock calls write into the caller's set.
     */
    public void setBlocks(Set<String> blocks) {
        this.blocks = blocks;
    }
}
