/*
 * Serialises a stream-forwarding request into a JSON string holding one input stream, one output
 * stream and a fixed node_type; forwardCdnMap wraps it in a single-entry map under
 * forward_cdn_key. The overloads only supply defaults: buildForwardJson fixes needTaskStatus to
 * false, buildForwardJsonWithTask fixes hasScriptTag to false, and buildForwardJsonFull does the
 * work.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamForwardBuilder {

    public static String buildForwardJson(boolean convert, String input, String output, String rtmpParams) {
        return buildForwardJsonWithTask(convert, input, output, false, rtmpParams);
    }

    public static String buildForwardJsonWithTask(boolean convert, String input, String output, boolean needTaskStatus, String rtmpParams) {
        return buildForwardJsonFull(convert, input, output, needTaskStatus, false, rtmpParams);
    }

    public static String buildForwardJsonFull(boolean convert, String input, String output, boolean needTaskStatus, boolean hasScriptTag, String rtmpParams) {
        try {
            JSONObject json = new JSONObject();

            JSONObject inputStream = new JSONObject();
            // With convert, the input name is replaced by the mix-stream id from the
            // MixStreamIdGenerator singleton; otherwise it is used as given.
            inputStream.put("stream_name", convert ? MixStreamIdGenerator.getInstance().getMixStreamId(true, input) : input);
            if (hasScriptTag) {
                JSONObject codecJson = new JSONObject();
                JSONObject others = new JSONObject();
                // Yields an input codec of {"other":{"scriptag":{}}}.
                others.put("scriptag", new JSONObject());
                codecJson.put("other", others);
                inputStream.put("codec", codecJson);
            }
            JSONArray inputStreams = new JSONArray();
            inputStreams.put(inputStream);

            JSONObject outputStream = new JSONObject();
            outputStream.put("stream_name", output);
            // A null or empty rtmpParams omits the key entirely.
            if (!TextUtils.isEmpty(rtmpParams)) {
                outputStream.put("rtmp_transfer_params", rtmpParams);
            }

            json.put("node_type", 107);
            if (needTaskStatus) {
                json.put("need_task_status", true);
            }
            json.put("output_stream",  outputStream);
            json.put("input_stream_list", inputStreams);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, String> forwardCdnMap(boolean convert, String input, String output, boolean needTaskStatus, String rtmpParams) {
        Map<String, String> params = new HashMap<>();
        params.put("forward_cdn_key", buildForwardJsonWithTask(convert, input, output, needTaskStatus, rtmpParams));
        return params;
    }
}
