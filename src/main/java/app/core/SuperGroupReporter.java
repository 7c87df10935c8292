/*
 * Sends two click events through the report module, each carrying the same context properties:
 * presenter uid as auid, logged-in uid, game id and screen orientation, plus one value from the
 * caller.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;

public class SuperGroupReporter {

    public static void reportTreasureBoxClick(String status) {
        HashMap<String, String> map = new HashMap<>();

        // Each value is looked up through ServiceCenter2 at call time, so it reflects the room and
        // login state at the moment the click is reported.
        MapUtils.put(map, "auid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(map, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(map, "game_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        MapUtils.put(map, "status", status);
        MapUtils.put(map, "screen", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/treasure_supergroup/box", map);
    }

    /**
     * Same properties as reportTreasureBoxClick, with the caller's value stored under click_result
     * instead of status.
     */
    public static void reportPopupClick(String clickResult) {
        HashMap<String, String> map = new HashMap<>();

        MapUtils.put(map, "auid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(map, "uid", String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapUtils.put(map, "game_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        MapUtils.put(map, "click_result", clickResult);
        MapUtils.put(map, "screen", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/popup_supergroup/popup", map);
    }
}
