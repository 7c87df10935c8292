/*
 * Handles the "ext_component_status_notice" message by reading fields from its content map and
 * sending them on as an app event picked by componentTypeTags. A tag string containing "app_panel"
 * produces a MiniAppStatusNotice carrying every parsed field. Failing that, one containing
 * "app_popup" produces a PageState with only extUuid and showFlag. handleMessage returns true when
 * an event was sent, and false when the tags are null or match neither.
 */
package app.core;

import com.duowan.DEV.Message;
import com.duowan.ark.ArkUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.message.BaseMessage;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import java.util.Map;

public class ExtComponentStatusMessage extends BaseMessage {
    @Override
    public boolean handleMessage(Message message) {
        HyExtLogger.info("HyExtMessageTag", "ext_component_status_notice,message=%s", new Object[]{message});
        Map<String, Object> map = getContent(message);
        String extUuid = parseString(map, "extUuid");
        int triggerTime = parseInt(map, "triggerTime");
        String componentTypeTags = parseString(map, "componentTypeTags");
        int isCountDown = parseInt(map, "isCountDown");
        int countDown = parseInt(map, "countDown");
        int isCornerMark = parseInt(map, "isCornerMark");
        String cornerMarkUrl = parseString(map, "cornerMarkUrl");
        int serverCurrentTime = parseInt(map, "serverCurrentTime");
        int showFlag = parseInt(map, "showFlag");

        // "app_panel" is tested first, so a tag string holding both, such as
        // "app_panel,app_popup", sends only the panel notice.
        if (componentTypeTags != null) {
            if (componentTypeTags.contains("app_panel")) {
                KiwiExtEvent.MiniAppStatusNotice miniAppStatusNotice = new KiwiExtEvent.MiniAppStatusNotice(extUuid, triggerTime, componentTypeTags, isCountDown, countDown, isCornerMark, cornerMarkUrl, serverCurrentTime, showFlag);
                ArkUtils.send(miniAppStatusNotice);
                return true;
            } else if (componentTypeTags.contains("app_popup")) {
                HyExtEvent.PageState pageStateEvent = new HyExtEvent.PageState(extUuid, showFlag);
                ArkUtils.send(pageStateEvent);
                return true;
            }
        }
        return false;
    }

    /**
     * Event name this handler answers to, the same text written in the log line above.
     */
    public String getEvent() {
        return "ext_component_status_notice";
    }
}
