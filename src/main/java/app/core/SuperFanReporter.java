/*
 * Sends one click event when a user becomes a super fan. The event id depends on whether the
 * screen is landscape, and the properties carry mode "3" and the current presenter uid as text.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;
import java.util.Map;

public class SuperFanReporter {

    public static void reportBecomeSuperFan() {
        String eventId;
        if (OrientationUtil.isLandscape()) {
            eventId = "usr/click/ontv-becomesuperfans/horizontallive";
        } else {
            eventId = "usr/click/ontv-becomesuperfans/verticallive";
        }

        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "mode", String.valueOf(3));
        String presenterUid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(props, "pid", presenterUid);

        ServiceCenter2.getService(IReportModule.class)
                .eventWithProps(eventId, props);
    }

}
