package com.umeng.message;

/** Umeng push's notification click handler (stand-in: see PushAgent). */
public class UmengNotificationClickHandler {
}
