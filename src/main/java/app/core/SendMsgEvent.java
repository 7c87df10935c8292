package app.core;

import com.duowan.kiwi.base.barrage.IPubTextModule;

/**
 * 弹幕发送结果：来源、发送的文本、是否成功
 */
public class SendMsgEvent {
    public final IPubTextModule.SendMsgFromType from;
    public final String text;
    public final boolean success;

    public SendMsgEvent(IPubTextModule.SendMsgFromType from, String text, boolean success) {
        this.from = from;
        this.text = text;
        this.success = success;
    }
}
