package com.hy.component.im.data;

/**
 * The receive setting of non-subscriber messages that IImSettingModule hands back; no caller reads
 * a field of it yet.
 */
public class MsgSubscriberSettingData {
}
