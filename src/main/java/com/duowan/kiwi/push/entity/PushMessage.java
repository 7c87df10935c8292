package com.duowan.kiwi.push.entity;

import android.net.Uri;

import java.io.Serializable;

/**
 * One push as the app handles it: what the notification shows (title, alert, image), where a
 * click goes (action), how it is delivered (pushType) and the ids it is reported with.
 */
public class PushMessage implements Serializable {
    public long pushID;
    public int pushType;
    public String catalog;
    public String title;
    public String alert;
    public String action;
    public String imageurl;
    public String traceid;
    public boolean forcePopup;

    /**
     * The click intent's data: one uri per push, so the system keeps the intents of two pushes apart.
     */
    public static Uri toUri(PushMessage message) {
        return new Uri.Builder().scheme("push").authority("notify")
                .appendQueryParameter("pushid", String.valueOf(message.pushID))
                .appendQueryParameter("action", message.action)
                .build();
    }

    @Override
    public String toString() {
        return "PushMessage{pushID=" + pushID + ", pushType=" + pushType + ", catalog=" + catalog + ", title=" + title
                + ", alert=" + alert + ", action=" + action + ", imageurl=" + imageurl + ", traceid=" + traceid
                + ", forcePopup=" + forcePopup + "}";
    }
}
