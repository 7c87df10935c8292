package com.duowan.kiwi.liveinfo.api;

/**
 * 入场用户类型
 */
public class EnterUserType {
    /**
     * VIP用户
     */
    public static final int VIP_USER = 1;
    /**
     * 普通用户
     */
    public static final int NORMAL_USER = 2;
    /**
     * 匿名用户
     */
    public static final int ANONYMITY_USER = 3;

}
