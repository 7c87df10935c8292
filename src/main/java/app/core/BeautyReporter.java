/*
 * Reports the opening and closing of beauty settings to the APM reporter. Both report methods
 * start from the map that BeautyConfigManager builds from the beauty values. They then add the
 * non-portrait flag, a timestamp in seconds, whether the saved style still equals the default, and
 * the presenter's signing and activity data. reportOpen stores its time in the shared static
 * openTime and reportClose subtracts it for the duration, so an open must be reported before its
 * close.
 */
package app.core;

import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.style.BeautyStyleDataManager;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.component.user.api.data.PresenterInfo;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;

public class BeautyReporter {
    /**
     * Milliseconds of the last reportOpen; stays 0 until the first open is reported.
     */
    public static long openTime = 0;

    /**
     * True when the last saved style is the default style with unchanged face and makeup values;
     * also true when no default style exists.
     */
    public static boolean isDefaultParam() {
        boolean isDefaultParam = true;
        BeautyStyleInfo info = BeautyStyleDataManager.Companion.getINSTANCE().getDefaultStyle();
        if (info == null) {
            return isDefaultParam;
        }
        isDefaultParam = StringUtils.equal(ChannelBeautyConfig.getLastBeautyStyleNew(), info.getStyleId());
        // Both progress values are read for the last saved style id and compared with the
        // default's values by ==.
        isDefaultParam = isDefaultParam && ChannelBeautyConfig.getSavedStyleProgress(ChannelBeautyConfig.getLastBeautyStyleNew()) == info.getFaceValue();
        isDefaultParam = isDefaultParam && ChannelBeautyConfig.getSavedStyleMakeupProgress(ChannelBeautyConfig.getLastBeautyStyleNew()) == info.getMakeupValue();
        return isDefaultParam;
    }

    public static void reportClose(Map<String, Integer> beautyData, boolean isPortrait) {
        long closeTime = System.currentTimeMillis();
        PresenterInfo mPresenterInfo = ChannelInfoCache.presenterInfo.get();

        Map<String, Object> param = BeautyConfigManager.getReportMap(beautyData, true);
        param.put("isLiving", !isPortrait);
        param.put("ts", closeTime / 1000);
        param.put("isDefaultParam", isDefaultParam() ? 1 : 0);
        // Signed means a positive lSignedChannel; a missing presenter counts as unsigned with zero
        // activities.
        param.put("isSigned", mPresenterInfo != null && mPresenterInfo.lSignedChannel > 0);
        param.put("activityCount", mPresenterInfo != null ? mPresenterInfo.iActivityCount : 0);
        // Whole seconds since the open, truncated; e.g. an open at 10,000 ms and a close at 75,900
        // ms gives 65.
        param.put("duaring", (closeTime - openTime) / 1000);

        Func.report(BeautifyAPMCode.Code.CLOSE_BEAUTY, param);
    }

    public static void reportOpen(Map<String, Integer> beautyData, boolean isPortrait) {
        openTime = System.currentTimeMillis();
        PresenterInfo mPresenterInfo = ChannelInfoCache.presenterInfo.get();
        Map<String, Object> param = BeautyConfigManager.getReportMap(beautyData, true);
        param.put("isLiving", !isPortrait);
        param.put("ts", openTime / 1000);
        param.put("isDefaultParam", isDefaultParam() ? 1 : 0);
        param.put("isSigned", mPresenterInfo != null && mPresenterInfo.lSignedChannel > 0);
        param.put("activityCount", mPresenterInfo != null ? mPresenterInfo.iActivityCount : 0);
        Func.report(BeautifyAPMCode.Code.OPEN_BEAUTY, param);
    }
}
