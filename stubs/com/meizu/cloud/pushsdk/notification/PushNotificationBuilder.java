// Stand-in for the Meizu push SDK's notification builder (not served); nothing is built here.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
