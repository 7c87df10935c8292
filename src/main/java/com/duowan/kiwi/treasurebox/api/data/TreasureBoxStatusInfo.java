/*
 * Holds the status of one treasure box: whether a countdown runs, the total wait, a tag string and
 * the LiveBoxInfo task. Values arrive through the three-argument constructor or the setters. clone
 * produces a field-by-field copy and then replaces its task with the result of tTask.clone().
 */
package com.duowan.kiwi.treasurebox.api.data;

import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

/**
 * 宝箱状态信息
 */

public class TreasureBoxStatusInfo implements Cloneable {

    public static final String TAG = "TreasureBoxStatusInfo";

    /**是否需要计时*/
    public boolean needTimer = false;
    /**总共需要等待的时间*/
    public int totalTimeWait = 0;
    public String sTag; //标志位
    public LiveBoxInfo tTask;

    public TreasureBoxStatusInfo(){

    }
    /**
     * sTag is not set here, so it stays null until setsTag is called.
     */
    public TreasureBoxStatusInfo(boolean isBoxComing , int time , LiveBoxInfo task){
        needTimer = isBoxComing;
        totalTimeWait = time;
        this.tTask = task;
    }
    public String getsTag() {
        return sTag;
    }

    public LiveBoxInfo gettTask() {
        return tTask;
    }

    public boolean isNeedTimer() {
        return needTimer;
    }

    public void setNeedTimer(boolean needTimer) {
        this.needTimer = needTimer;
    }

    public void setsTag(String sTag) {
        this.sTag = sTag;
    }

    public void settTask(LiveBoxInfo tTask) {
        this.tTask = tTask;
    }

    @Override
    public String toString() {
        return "TreasureBoxStatusInfo{" +
                ", needTimer=" + needTimer +
                ", tTask=" + tTask +
                '}';
    }

    /**
     * If a CloneNotSupportedException is caught, this returns null and logs only in debuggable
     * builds, so callers must handle a null copy.
     */
    public TreasureBoxStatusInfo clone(){
        TreasureBoxStatusInfo taskInfoClone = null;
        try {
            taskInfoClone = (TreasureBoxStatusInfo) super.clone();
            // A null task is left null in the copy, because the shallow copy already holds that
            // null.
            if (null != tTask){
                taskInfoClone.settTask((LiveBoxInfo)tTask.clone());
            }
        } catch (CloneNotSupportedException e) {
            if (ArkValue.debuggable()){
                KLog.debug(TAG,"clone task exception");
            }
        }
        return taskInfoClone;
    }
}
