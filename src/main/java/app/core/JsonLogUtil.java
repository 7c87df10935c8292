/*
 * Formats a log message for display: text starting with "{" or "[" is re-serialized as JSON with
 * four-space indentation, while other text or invalid JSON is kept as given. The result is
 * prefixed by the header line, split into lines and bracketed by a top and a bottom border from
 * LogPrinter2.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLogUtil {
    public static void printJson(String tag, String msg, String headString) {
        String message = msg;

        try {
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                message = jsonObject.toString(4);
            } else if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                message = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }

        LogPrinter2.printBorder(tag, true);
        String logstr = headString + LogConstants.LINE_SEPARATOR + message;
        String[] lines = logstr.split(LogConstants.LINE_SEPARATOR);

        for (String line : lines) {
            new StringBuilder().append("\u2551 ").append(line);
        }

        LogPrinter2.printBorder(tag, false);
    }
}
