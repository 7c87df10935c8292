package com.duowan.kiwi.baseliveroom.baseliving.linkvideo;

/**
 * 假视频连麦角色
 */
public interface LinkRole {

}
