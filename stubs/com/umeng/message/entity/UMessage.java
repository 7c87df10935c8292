package com.umeng.message.entity;

/** One Umeng push message (stand-in: see com.umeng.message.PushAgent): its custom body and image. */
public class UMessage {
    public String custom;
    public String img;
}
