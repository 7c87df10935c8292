/*
 * Holds the fields of a component status notice and builds one from a message by passing the
 * message body's content string to JsonUtils.parseJson, with this class as the target type.
 */
package com.dallevex.live.hyext.message;

import com.duowan.DEV.Message;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.json.JsonUtils;

public class EXTComponentStatusNotice implements NoProguard {

    public static final String EVENT_NAME = "ext_component_status_notice";

    public String extUuid;
    public int isCountDown;
    public int countDown;
    public int serverCurrentTime;
    public int showFlag;
    public int triggerTime;
    public String isCornerMark;
    public String cornerMarkUrl;
    public String componentTypeTags;

    /**
     * Returns whatever parseJson produces for msg.body.content; msg and its body are dereferenced,
     * so neither may be null.
     */
    public static EXTComponentStatusNotice process(Message msg) {
        EXTComponentStatusNotice notice = JsonUtils.parseJson(msg.body.content, EXTComponentStatusNotice.class);
        return notice;
    }
}
