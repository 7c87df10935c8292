package app.core;

import com.duowan.HUYA.ExpressionEmoticonNotice;

/**
 * Wraps an interactive emoticon notice from the push channel so it can be sent as one event.
 */
public class EmoticonNoticeEvent {

    public final ExpressionEmoticonNotice notice;

    public EmoticonNoticeEvent(ExpressionEmoticonNotice notice) {
        this.notice = notice;
    }
}
