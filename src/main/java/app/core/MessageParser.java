/*
 * Decodes the common-message payload of a MsgItem into a MsgCommType with JceParser. A null item
 * yields a fresh empty MsgCommType; otherwise its vData bytes go through the byte overload.
 */
package app.core;

import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgItem;
import com.duowan.taf.jce.JceParser;

import org.jetbrains.annotations.Nullable;

public class MessageParser {

    @Nullable
    public static MsgCommType parseOutCommMsg(MsgItem msgItem) {
        MsgCommType msgCommType = new MsgCommType();
        if(null == msgItem) {
            return msgCommType;
        }
        return parseOutCommMsg(msgItem.vData);
    }

    @Nullable
    public static MsgCommType parseOutCommMsg(byte[] bytesCommMsg) {
        return JceParser.parseJce(bytesCommMsg, new MsgCommType());
    }
}
