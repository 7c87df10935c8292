package app.core;

import com.duowan.DEV.Message;
import com.duowan.ark.ArkUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.message.BaseMessage;

import java.util.Map;

/**
 * Handles "ext_component_text_notice" messages: the tip text is handed to the mini app's component
 * as a show-component notice.
 */
public class ExtMessageHandler extends BaseMessage {
    @Override
    public boolean handleMessage(Message message) {
        HyExtLogger.info("HyExtMessageTag", "ext_component_text_notice,message=%s", new Object[]{message});
        Map<String, Object> map = getContent(message);
        ArkUtils.send(new KiwiExtEvent.MiniAppShowComponentNotice(parseString(map, "extUuid"), parseString(map, "componentTypeTags"), parseString(map, "tips")));
        return true;
    }

    public String getEvent() {
        return "ext_component_text_notice";
    }
}
