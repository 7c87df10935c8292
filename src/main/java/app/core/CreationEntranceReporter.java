/*
 * Reports click and show events for the creation entrance. Each builds a map with the title and a
 * style of "1" or "0", depending on whether the quick-tag module's userV2NormalAnim returns true.
 * It then takes the unbound view ref for the entrance and sends the event with both through the
 * report module.
 */
package app.core;

import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.list.api.IQuickTagModule;

import java.util.HashMap;

public class CreationEntranceReporter {
    public static void reportEntranceClick(String title) {
        HashMap<String, String> hashMap = new HashMap<>();
        // A null title is replaced, so the title entry holds an empty string rather than null.
        if (title == null) {
            title = "";
        }
        MapUtils.put(hashMap, "title", title);
        MapUtils.put(hashMap, "style", ServiceCenter2.getService(IQuickTagModule.class).userV2NormalAnim() ? "1" :"0");
        RefInfo ref = RefManager.getInstance().getUnBindViewRef("创作入口");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/creation_entrance",
            ref, hashMap);
    }

    public static void reportEntranceShow(String title) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (title == null) {
            title = "";
        }
        MapUtils.put(hashMap, "title", title);
        MapUtils.put(hashMap, "style", ServiceCenter2.getService(IQuickTagModule.class).userV2NormalAnim() ? "1" :"0");
        RefInfo ref = RefManager.getInstance().getUnBindViewRef("创作入口");
        // The same map and ref as the click report; only the event id differs.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/creation_entrance",
            ref, hashMap);
    }
}
