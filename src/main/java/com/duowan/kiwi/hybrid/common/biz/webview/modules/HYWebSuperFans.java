/*
 * Relays web page requests to native fan-badge UI by posting events through ArkUtils. One call
 * closes the interaction panel. Another opens the fans badge page with an optional tab and a
 * year-package flag parsed from the page's map. A third opens the badge page in its super-fans
 * form. No result is returned to the page.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.MapUtils;
import app.core.CloseInteractionPanelEvent;
import app.core.ParseUtil2;
public class HYWebSuperFans extends BaseJsModule {

    public static final String TAG = "HYWebSuperFans";
    /**
     * Sent with the close event to tag the panel-closing request.
     */
    public static final String FRAGMENT_TAG = "HideInteractionPanel";
    public static final String KEY_PAGE_SELECT = "pageSelect";
    public static final String KEY_SELECT_YEAR_PACKAGE = "selectYearPackage";

    @JsApi(compatible = true)
    public void hideInteractionPanel(Object data) {
        KLog.info(TAG, "hideInteractionPanel");
        ArkUtils.send(new CloseInteractionPanelEvent(FRAGMENT_TAG));
    }

    @JsApi(compatible = true)
    public void openFansPage(Object data) {
        // Both values keep these defaults when data is not a Map.
        int pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue();
        boolean selectYearPackage = false;
        if (data instanceof Map) {
            try {
                String defaultKey = String.valueOf(BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue());
                int defaultValue = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue();

                Map<String, Object> map = (Map<String, Object>) data;
                // The value is stringified before parsing, so both 2 and "2" select page 2; when
                // the key is absent, the default value's string form is parsed back to the
                // default.
                pageSelected = ParseUtil2.toInt(String.valueOf(MapUtils.get(map, KEY_PAGE_SELECT, defaultKey)), defaultValue);
                // Stringify-then-parse accepts true and "true" alike, while 1 or "yes" become
                // false.
                selectYearPackage = Boolean.parseBoolean(String.valueOf(MapUtils.get(map, KEY_SELECT_YEAR_PACKAGE, false)));
            } catch (Exception e) {
                KLog.info(TAG, "openFansPage parse error: " + e.getMessage());
                // Only pageSelected needs resetting: selectYearPackage is assigned last, so any
                // exception leaves it false.
                pageSelected = BadgeEvent.OpenFansBadgeFragment.PageSelected.DEFAULT.getValue();
            }
        }
        KLog.info(TAG, "openFansPage " + data + " pageSelected: " + pageSelected + "selectYearPackage: " + selectYearPackage);
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(pageSelected, selectYearPackage));
    }

    @JsApi(compatible = true)
    public void openSuperFansPage(Object data) {
        KLog.info(TAG, "openSuperFansPage");
        // Uses the boolean constructor instead of a page index, with no data read from the page.
        ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
    }

    @Override
    public String getName() {
        return "HYSuperFans";
    }
}
