package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Hands what the vendor push channels deliver (messages, notification events, tokens) to the
 * app's push receivers (PushManager2.appReceivers) as the broadcasts YYPushMsgBroadcastReceiver
 * reads. A vendor message or event is the JSON {"msgid", "pushid", "payload"}.
 */
public class PushDispatcher {
    private static final PushDispatcher INSTANCE = new PushDispatcher();

    public static PushDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * The channel codes YYPushMsgBroadcastReceiver and PushEnum read.
     */
    public static int channelType(String type) {
        switch (type) {
            case "Yypush":
                return 0;
            case "Xiaomi":
                return 1;
            case "HUAWEI":
                return 2;
            case "Umeng":
                return 4;
            case "Meizu":
                return 16;
            case "OPPO":
                return 32;
            case "Vivo":
                return 64;
            case "HONOR":
                return 128;
            default:
                return -1;
        }
    }

    public void dispatchMessage(Context context, String type, String content) {
        JSONObject obj = parse(content);
        Intent intent = new Intent();
        intent.putExtra("MsgType", type);
        intent.putExtra("MsgID", obj.optLong("msgid"));
        intent.putExtra("PushID", obj.optLong("pushid", -1));
        intent.putExtra("ChannelType", channelType(type));
        intent.putExtra("payload", obj.optString("payload").getBytes());
        send(context, intent);
    }

    public void onCustomMessage(Context context, String type, String content) {
        dispatchMessage(context, type, content);
    }

    /**
     * event: "NotificationArrived" or "ClickedNotificationMsgID".
     */
    public void dispatch(Context context, String event, String type, JSONObject obj) {
        Intent intent = new Intent();
        intent.putExtra("PushBroadcastType", event);
        intent.putExtra("MsgID", obj.optLong("msgid", -1));
        intent.putExtra("PushID", obj.optLong("pushid", -1));
        intent.putExtra("ChannelType", channelType(type));
        intent.putExtra("NotificationPayload", obj.optString("payload").getBytes());
        send(context, intent);
    }

    public void dispatchNotificationEvent(Context context, String event, String type, String content) {
        dispatch(context, event, type, parse(content));
    }

    public void dispatchRawCallback(Context context, String event, String type, String content) {
        dispatchNotificationEvent(context, event, type, content);
    }

    public void dispatchCallback(Context context, String event, String type, JSONObject obj) {
        dispatch(context, event, type, obj);
    }

    public void dispatcherNotification(Context context, String event, String type, Map<String, String> params) {
        dispatch(context, event, type, params == null ? new JSONObject() : new JSONObject(params));
    }

    public void dispatchToken(Context context, String type, String token) {
        if (token == null) {
            PushLogger.getInstance().log("PushDispatcher.dispatchToken null token from " + type);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("token_key_v1", token.getBytes());
        intent.putExtra("RealTokenType", type);
        send(context, intent);
    }

    public void onTokenReceived(Context context, String type, String token) {
        dispatchToken(context, type, token);
    }

    private static JSONObject parse(String content) {
        if (content != null) {
            try {
                return new JSONObject(content);
            } catch (JSONException e) {
                PushLogger.getInstance().log("PushDispatcher content is not json: " + e.getMessage());
            }
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("payload", content == null ? "" : content);
        } catch (JSONException ignored) {
        }
        return obj;
    }

    private static void send(Context context, Intent intent) {
        if (context == null) {
            PushLogger.getInstance().log("PushDispatcher.send context is null");
            return;
        }
        ArrayList<ComponentName> receivers = PushManager2.getInstance().appReceivers;
        if (receivers.isEmpty()) {
            PushLogger.getInstance().log("PushDispatcher.send no app receiver registered");
            return;
        }
        for (ComponentName receiver : new ArrayList<>(receivers)) {
            Intent target = new Intent(intent);
            target.setComponent(receiver);
            context.getApplicationContext().sendBroadcast(target);
        }
    }
}
