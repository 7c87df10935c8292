package com.dallevex.live.hyext.data;

import com.duowan.auk.NoProguard;

/**
 * 弹幕数据
 * content            弹幕内容
 * sendNick           发送人昵称
 * senderAvatarUrl    发送人头像
 * senderGender       发送人性别
 */

public class ExtBarrageData implements NoProguard {

    /**
     * Numeric gender code; no mapping to values is defined in this class.
     */
    public int senderGender;

    public String sendNick;

    public String content;

    public String senderAvatarUrl;

}
