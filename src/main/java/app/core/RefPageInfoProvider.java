/*
 * Supplies the statistics SDK with page info from RefManager's current report RefInfo. On each
 * call it logs that RefInfo and returns the RefInfo's parseToMap result. When there is no current
 * RefInfo, it returns a new empty map instead.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.dallevex.statistics.core.CommonPageInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class RefPageInfoProvider implements CommonPageInfoProvider {
    public RefPageInfoProvider(CommonProviderInit commonProviderInit) {

    }

    @Override
    public Map<String, String> getCommonPageInfo() {
        RefInfo info = RefManager.getInstance().getCurrentReportRefInfo();
        KLog.info("HuyaStatisApi", "refInfo: " + info);
        Map<String, String> map = new HashMap<>();
        if (null != info) {
            map = info.parseToMap();
        }
        return map;
    }
}
