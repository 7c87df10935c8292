package com.dallevex.kiwi.hyext.data;

/**
 * 扩展对弹幕做配置的选项相关JavaBean对象
 */
public class ExtBarrageOptions {
    /** 粉丝等级 */
    public int fansLevel;
    /** 贵族等级 */
    public int nobleLevel;
    /** 弹幕内容 */
    public String content;
    /** 弹幕发言者昵称 */
    public String sendNick = null;
}
