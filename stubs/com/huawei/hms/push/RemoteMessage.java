// Stand-in for Huawei HMS push's message (not served): its data and notification body.
package com.huawei.hms.push;

public class RemoteMessage {
    public String data = "";
    public Notification notification;

    public String getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        public String body;

        public String getBody() {
            return body;
        }
    }
}
