// Stand-in for the GeTui push SDK's notification message (com.igexin.sdk, not served).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
