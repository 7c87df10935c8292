/*
 * Base broadcast receiver that unpacks push-service intents and passes each kind of content to an
 * overridable hook. The final onReceive checks the extras in turn: payload, token, bind and tag
 * results, the device info result and notification events. One intent may carry several of these,
 * and each one present is handled. Incoming messages are acknowledged to the push service through
 * sendMsgReceivedToPushService before their hook runs. Subclasses add behavior only by overriding
 * the empty hooks at the end.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.impl.SerializableHashMap;

import java.util.Map;

import app.core.AppInfoUtil;
import app.core.PushConstants;
import app.core.PushDBHelper;
import app.core.PushLogger;
import app.core.PushManager2;
import app.core.PushReportManager;

public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "YYPushMsgBroadcastReceiver";
    /**
     * Created on the first onReceive and reused by later calls on the same receiver instance.
     */
    public PushDBHelper mDb = null;

    /**
     * Sends an AppMsgReceived broadcast limited to this app's package, with the action built from
     * the app id. It then tells PushManager2 that the id arrived.
     */
    private void sendMsgReceivedToPushService(Context context, long msgId)
    {
        Intent intent = new Intent();
        intent.setPackage(context.getApplicationContext().getPackageName());
        intent.putExtra("PushBroadcastType", "AppMsgReceived");
        intent.putExtra("MsgID", msgId);
        String pushSvcName = PushConstants.pushServiceName(AppInfoUtil.getAppId(context.getApplicationContext()));
        intent.setAction(pushSvcName);
        context.getApplicationContext().sendBroadcast(intent);
        PushManager2.getInstance().onMsgReceived(msgId);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if(mDb == null)
        {
            mDb = new PushDBHelper(context);
        }

        // Set by every branch that handles something. If none does, the intent is logged as
        // invalid at the end.
        boolean bValid = false;
        // Payload failures are caught here, so the token, result and notification extras later in
        // the same intent are still processed.
        try
        {
            if(intent.hasExtra("payload"))
            {
                PushLogger.getInstance().log(TAG + ".onReceive intent contens payload.");
                if(mDb != null)
                {
                    if(intent.hasExtra("MsgType"))
                    {
                        // Yypush messages skip the duplicate check. Each arrival is acknowledged
                        // and forwarded with pushtype 0 and is never recorded; a missing MsgID
                        // becomes 0.
                        if(intent.getStringExtra("MsgType").equals("Yypush"))
                        {
                            PushLogger.getInstance().log(TAG + ".onReceive get message from yy");
                            sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));//tell pushservice msg id received

                            long pushId = intent.getLongExtra("PushID", -1);

                            onPushMessageReceived(intent.getLongExtra("MsgID", 0), pushId, intent.getByteArrayExtra("payload"), context, 0);
                            bValid = true;
                            PushLogger.getInstance().log(TAG + ".onReceive intent app finish handling");
                        }else if(intent.getStringExtra("MsgType").equals("Xiaomi"))
                        {
                            // The Xiaomi, HUAWEI and Umeng branches only log; their messages are
                            // handled by the shared block below.
                            PushLogger.getInstance().log(TAG + ".onReceive get message from xiaomi");
                        }else if(intent.getStringExtra("MsgType").equals("HUAWEI"))
                        {
                            PushLogger.getInstance().log(TAG + ".onReceive get message from huawei");
                        }
                        else if(intent.getStringExtra("MsgType").equals("Umeng")){
                            PushLogger.getInstance().log(TAG + ".onReceive get message from umeng");
                        }

                        // Every MsgType except Yypush reaches here, including unlisted ones. The
                        // payload is used only when a MsgID extra exists and is ignored otherwise.
                        if (intent.hasExtra("MsgID") && !intent.getStringExtra("MsgType").equals("Yypush")) {
                            //only handle and record a msg id not seen before
                            if (PushManager2.getInstance().checkValidMsgId(intent.getLongExtra("MsgID", 0))) {
                                sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));//tell pushservice msg id received

                                // Stays -1 when the sender gave no ChannelType, and is passed to
                                // the hook as pushtype.
                                int channelType = -1;
                                if(intent.hasExtra("ChannelType"))
                                {
                                    channelType = intent.getIntExtra("ChannelType", -1);
                                }

                                long pushId = intent.getLongExtra("PushID", -1);

                                onPushMessageReceived(intent.getLongExtra("MsgID", 0), pushId, intent.getByteArrayExtra("payload"), context, channelType);
                                // Recording happens only after the hook returns, so a hook that
                                // throws leaves the message unrecorded.
                                PushManager2.getInstance().recordMsg(intent.getByteArrayExtra("payload"), intent.getLongExtra("MsgID", 0), true);

                                bValid = true;
                                PushLogger.getInstance().log(TAG + ".onReceive intent app finish handling");
                            } else {
                                PushLogger.getInstance().log(TAG + ".onReceive intercept the same msgid message");
                            }
                        }
                    } else {
                        PushLogger.getInstance().log(TAG + ".onReceive intent has no MsgType!");
                    }

                }
            }
        }catch(Exception e)
        {
            PushLogger.getInstance().log(TAG + ".onReceive payload handling exception: " + e);
        }

        // Both the token bytes and RealTokenType must be present. If either is missing, the method
        // returns at once and skips every later extra and the invalid-intent log.
        if(intent.hasExtra("token_key_v1"))
        {
            byte[] tokenObj = intent.getByteArrayExtra("token_key_v1");
            String tokenTypeObj = intent.getStringExtra("RealTokenType");
            if(tokenObj == null || tokenTypeObj == null)
            {
                PushLogger.getInstance().log(TAG + ".onReceive invalid token or push type or token type");
                return;
            }
            PushLogger.getInstance().log(TAG + ".onReceive intent contains token, tokentype = " + tokenTypeObj);
            // bUmengEnabled is true for any token type except Yypush; for example, "Umeng" gives
            // true.
            onTokenReceived(tokenTypeObj, tokenObj, !tokenTypeObj.equals("Yypush"), context);
            bValid = true;
        }

        if(intent.hasExtra("RegPushAppRes"))
        {
            PushLogger.getInstance().log(TAG + ".onReceive intent contains reg push app res.");
            // Result codes default to -1 when the extra is missing, here and for the unbind, tag
            // and device info results below.
            int iResRegApp = intent.getIntExtra("RegPushAppRes", -1);
            String accTmp = intent.getStringExtra("account");
            onAppBindRes(iResRegApp, accTmp, context);
            bValid = true;
        }

        if(intent.hasExtra("UnregPushAppRes"))
        {
            PushLogger.getInstance().log(TAG + ".onReceive intent contains unreg push app res.");
            int iResUnRegApp = intent.getIntExtra("UnregPushAppRes", -1);
            String accTmp = intent.getStringExtra("account");
            onAppUnbindRes(iResUnRegApp, accTmp, context);
            bValid = true;
        }

        if(intent.hasExtra("SetTagRes")) {
            PushLogger.getInstance().log(TAG + ".onReceive intent contains set tag res.");
            int iResRegTag = intent.getIntExtra("SetTagRes", -1);
            onSetTagRes(iResRegTag, context);
            bValid = true;
        }

        if(intent.hasExtra("DelTagRes")) {
            PushLogger.getInstance().log(TAG + ".onReceive intent contains del tag res.");
            int iResUnRegTag = intent.getIntExtra("DelTagRes", -1);
            onDelTagRes(iResUnRegTag, context);
            bValid = true;
        }

        if(intent.hasExtra("PushDeviceInfoRes")) {
            PushLogger.getInstance().log(TAG + ".onReceive intent contains push deviceinfo res.");
            int iResRegDeviceInfo = intent.getIntExtra("PushDeviceInfoRes", -1);
            //get mapinfo
            SerializableHashMap serializableHashMap = (SerializableHashMap)intent.getExtras().get("map");
            if (serializableHashMap != null) {
                Map<String,String> deviceMap = serializableHashMap.getMap();
                PushReportManager.getInstance().finishedReport(deviceMap, iResRegDeviceInfo);
                PushLogger.getInstance().log(TAG + ".onReceive, mapinfo size = " + deviceMap.size());
            }
            bValid = true;

        }

        String tmpStr;
        if(intent.hasExtra("PushBroadcastType"))
        {
            tmpStr = intent.getStringExtra("PushBroadcastType");
            if(tmpStr != null){
                // Message id, push id and channel type default to -1 here, unlike the payload
                // path, where a missing message id becomes 0.
                if(tmpStr.equals("ClickedNotificationMsgID"))
                {
                    long lMsgID = intent.getLongExtra("MsgID", -1);
                    byte[] notificationPayload = intent.getByteArrayExtra("NotificationPayload");
                    int channelType = intent.getIntExtra("ChannelType", -1);

                    long pushId = intent.getLongExtra("PushID", -1);

                    PushLogger.getInstance().log(TAG + ".onReceive notification is clicked msgID=" + lMsgID + ", channelType = " + channelType +", payload = " + new String(notificationPayload));
                    onNotificationClicked(lMsgID, pushId, notificationPayload, context, channelType);
                    bValid = true;
                }
                else if(tmpStr.equals("NotificationArrived"))
                {
                    long lMsgID = intent.getLongExtra("MsgID", -1);
                    long pushId = intent.getLongExtra("PushID",-1);
                    byte[] notificationPayload = intent.getByteArrayExtra("NotificationPayload");
                    int channelType = intent.getIntExtra("ChannelType",-1);

                    PushLogger.getInstance().log(TAG + ".onReceive notification is arrived msgID=" + lMsgID + ", channelType = " + channelType +", payload = " + new String(notificationPayload));
                    onNotificationArrived(lMsgID, pushId, notificationPayload, context, channelType);
                    bValid = true;
                }
            }
        }
        if(!bValid)
        {
            PushLogger.getInstance().log(TAG + ".onReceive received invalid msg, intent action=" + (intent == null ? "null" : intent.getAction()));
        }

    }

    /**
     * Hooks are empty so subclasses override only the ones they need. pushtype is 0 for Yypush
     * messages and, for others, the ChannelType extra or -1.
     */
    public void onPushMessageReceived(long lMsgID, long pushId, byte[] payload, Context context, int pushtype){};

    public void onTokenReceived(String tokenType, byte[] token, boolean bUmengEnabled, Context context){};

    public void onAppBindRes(int iRes, String account, Context context){};

    public void onAppUnbindRes(int iRes, String account, Context context){};

    public void onSetTagRes(int iRes, Context context){};

    public void onDelTagRes(int iRes, Context context){};

    /**
     * channelType is the ChannelType extra, or -1 when the intent has none.
     */
    public void onNotificationArrived(long lMsgID, long pushId, byte[] payload, Context context, int channelType){};

    public void onNotificationClicked(long lMsgID, long pushId, byte[] payload, Context context, int channelType){};
}
