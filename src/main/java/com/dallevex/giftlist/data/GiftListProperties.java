package com.dallevex.giftlist.data;

import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

/**
 * Property 配置
 */
public class GiftListProperties {

    /**
     * 是否启用弹窗背景虚化
     */
    public static final Property<Boolean> enableBlurDialog = new Property<>(false);

    /**
     * 新pk排行页-桥接层url
     */
    public static final StringProperty newPkRankRnUrl = new StringProperty("","newPkRankRnUrl");

    /**
     * 小时排行页-桥接层url
     */
    public static final StringProperty rankHourRnUrl = new StringProperty("", "rankHourRnUrl");


}
