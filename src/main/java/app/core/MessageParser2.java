/*
 * Turns a push Intent into messages. It reads the "type" extra, decodes it with TypeDecoder and
 * parses it to an int, then offers the context, type and intent to every parser that PushHandler
 * holds, keeping each non-null result. A null intent gives null; any other intent gives a list,
 * which may be empty.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.heytap.mcssdk.parser.Parser;
import com.heytap.msp.push.mode.BaseMode;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageParser2 implements Parser {

    public static List<BaseMode> getMessageList(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }

        // Any exception while reading, decoding or parsing the extra leaves type at 4096, and the
        // parsers are still called with that value.
        int type = 4096;
        List<BaseMode> list = null;
        try {
            String str = intent.getStringExtra("type");
            str = TypeDecoder.decode(str);
            type = Integer.parseInt(str);
        } catch (Exception e) {
            PushLogger.error("MessageParser--getMessageByIntent--Exception:" + e.getMessage());
        }
        PushLogger.debug("MessageParser--getMessageByIntent--type:" + type);
        PushHandler handler = PushHandler.getInstance();

        list = new ArrayList<BaseMode>();
        // Null parsers are skipped and null results are dropped, so the returned list holds only
        // real messages.
        for (Parser parser : handler.getParsers()) {
            if(parser != null) {
                BaseMode message = parser.parse(context, type, intent);
                if (message != null) {
                    list.add(message);
                }
            }
        }
        return list;
    }

}
