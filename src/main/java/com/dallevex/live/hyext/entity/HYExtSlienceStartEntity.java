/*
 * Start-up popup rules: which mode combinations and game ids allow or block the window, whether to
 * show it and its delay.
 */
package com.dallevex.live.hyext.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HYExtSlienceStartEntity implements Serializable {
    //支持主模式组合进行解析
    public ArrayList<HYExtLiveModeEntity> supportMode;
    //不支持的主模式组合进行解析
    public ArrayList<HYExtLiveModeEntity> unSupportMode;
    //支持弹窗的游戏
    public ArrayList<Integer> supportGameId;
    //不支持弹窗的游戏
    public ArrayList<Integer> unSupportGameId;
    //是否需要弹窗功能
    public boolean showWindow;
    //弹窗的延迟时间
    public int startTiming;


}
