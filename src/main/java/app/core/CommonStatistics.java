/*
 * Static helpers that add fields common to statistics reports into a StatisticsContent. fillCommon
 * keeps caller-supplied ref and cref values and writes the orientation, version, push, experiment,
 * timestamp and command-word fields on every call. Page fields are resolved in two steps: a
 * fallback from the current report RefInfo when neither curpage nor prepage is set, then an
 * override from a per-page RefInfo map whose entry is removed once used.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.kiwi.push.IPushReportHelper;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.Map;

public class CommonStatistics {

    /**
     * A key whose value is empty counts as absent, so fillCommon overwrites it.
     */
    public static boolean hasNonEmptyValue(StatisticsContent content, String key) {
        return content.containsKey(key) && !FP.empty(content.get(key));
    }

    /**
     * Exact negation of hasNonEmptyValue, used for the page-field test.
     */
    public static boolean isValueMissing(StatisticsContent content, String key) {
        return !content.containsKey(key) || FP.empty(content.get(key));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void fillCommon(String pageName, StatisticsContent content) {
        if (!hasNonEmptyValue(content, "ref")) {
            content.put("ref", RefTracer.getInstance().getRef());
        }
        if (!hasNonEmptyValue(content, "cref")) {
            content.put("cref", RefTracer.getInstance().getCRef());

        }

        Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
        // Any orientation other than portrait, including an undefined one, is reported as
        // "horizontal".
        String orientation = configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? "vertical" : "horizontal";
        content.put("orientation", orientation);

        //VersionCode 版本号
        content.put("vc", ArkValue.versionCode());
        content.put("hvc", ArkValue.hotfixVersion());

        IPushReportHelper pushReportHelper = ServiceCenter2.getService(IPushReportHelper.class);
        long pushId = pushReportHelper.getPushStartId();
        // Only a positive id counts: 42 gives "true" and "42", while 0 or -1 gives "false" and
        // "0".
        String pushActive = pushId > 0 ? "true" : "false";
        content.put("push_active", pushActive);
        String pushIdStr = pushId > 0 ? String.valueOf(pushId) : "0";
        content.put("push_id", pushIdStr);

        content.put("oexp", ExperimentManager.getInstance().getOexp());

        content.put("etime", System.currentTimeMillis());

        //如果没有refinfo，尝试从最后一个refinfo里拿页面信息
        if (isValueMissing(content, "curpage") && isValueMissing(content, "prepage")) {
            KLog.info("CommonStatisticsContent", "needAdd before: " + pageName);
            RefInfo info = RefManagerEx.getInstance().getCurrentReportRefInfo();
            if (info != null && !TextUtils.isEmpty(info.curpage)) {
                content.put("curpage", info.curpage);
                content.put("prepage", info.prepage);
                content.put("prelocation", info.prelocation);
                content.put("curlocation", "");

            }
            KLog.info("CommonStatisticsContent", "needAdd after: " + content);
        }

        Map<String, RefInfo> refMaps = ReportHelper4.getInstance().getRefInfoMap();

        //优先从map里取refinfo
        if (MapUtils.containsKey(refMaps, pageName, false)) {
            KLog.info("CommonStatisticsContent", "needAdd removeRefParams before: " + content);
            RefInfo info = MapUtils.get(refMaps, pageName, null);
            if (info != null && !TextUtils.isEmpty(info.curpage)) {
                content.put("curpage", info.curpage);
                content.put("prepage", info.prepage);
                content.put("prelocation", info.prelocation);
                content.put("curlocation", info.curlocation);

                ReportHelper4.getInstance().removeRefInfo(pageName);
            }
            KLog.info("CommonStatisticsContent", "needAdd removeRefParams after: " + content);
        }


        //每次打点记录上一次利用唤醒词进行的行为
        String hyWord = ServiceCenter2.getService(IHuyaReportModule.class).getCurrentHuYaWord();
        // commandword is written on every call, as an empty string when there is no current word.
        if (!TextUtils.isEmpty(hyWord)) {
            content.put("commandword", hyWord);
        } else {
            content.put("commandword", "");
        }

    }
}
