/*
 * Holds shared static chat-message settings, each built from a default value and a string key.
 */
package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.StringProperty;

public class ChatMsgProperties {

    /**
     * The key "voiceChatNobelMsgShow" differs from the field name, so anything that looks the
     * setting up by key must use that string.
     */
    public static final IntegerProperty nobelMsgShow = new IntegerProperty(0, "voiceChatNobelMsgShow");

    public static final BooleanProperty giftCdDisabled = new BooleanProperty(false, "disableGiftCD");

    // 特殊消息播放间隔
    public static final IntegerProperty specialMsgTime = new IntegerProperty(500, "specialMsgTime");

    // 普通消息播放间隔
    public static final IntegerProperty normalMsgTime = new IntegerProperty(3000, "normalMsgTime");

    //消息气泡动态域名
    public static final StringProperty msgBubbleDomain = new StringProperty("", "msgBubbleDomain");

}
