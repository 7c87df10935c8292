/*
 * Carries the options for joining a live room into ILiveRoomModule.joinLive. Every field is public
 * and mutable and has a plain getter and setter with no checks, so callers can change any option
 * after construction.
 */
package com.duowan.kiwi.liveroom.api;

public class TicketParams{

    public boolean mNeedAnim = true;//默认是需要动画的

    /**
     * Starts empty, but the six-argument constructor or setReportType can replace it with any
     * string, including null.
     */
    public String mReportType = "";

    public boolean mForceGotoFloating = false;//跳浮层

    public boolean mDirectly2VirtualRoom = false;//是否直接跳转虚拟房间层

    public boolean mFromPush = false;

    // 从浮层点击跳转
    public boolean mFromFloating = false;


    // 纯粹保证直接打开浮层
    public boolean mFixFloating = false;


    /**
     * Sets every option except mDirectly2VirtualRoom, which keeps its false default; the last
     * argument is stored in mFixFloating.
     */
    public TicketParams(boolean needAnim, String reportType, boolean forceGotoFloating, boolean fromPush,boolean fromFloating,boolean fixFloating4Temp) {
        super();
        mNeedAnim = needAnim;
        mReportType = reportType;
        mForceGotoFloating = forceGotoFloating;
        mFromPush = fromPush;
        mFromFloating = fromFloating;
        mFixFloating = fixFloating4Temp;
    }

    /**
     * Leaves every other field at its initializer: mNeedAnim true, mReportType empty, and all
     * other flags false.
     */
    public TicketParams(boolean directly2VirtuaRoom) {
        super();
        mDirectly2VirtualRoom = directly2VirtuaRoom;
    }

    public String getReportType() {
        return mReportType;
    }

    public boolean isDirectly2VirtualRoom() {
        return mDirectly2VirtualRoom;
    }

    public boolean isFixFloating() {
        return mFixFloating;
    }

    public boolean isForceGotoFloating() {
        return mForceGotoFloating;
    }

    public boolean isFromFloating() {
        return mFromFloating;
    }

    public boolean isFromPush() {
        return mFromPush;
    }

    public boolean isNeedAnim() {
        return mNeedAnim;
    }

    public void setDirectly2VirtualRoom(boolean directly2VirtualRoom) {
        mDirectly2VirtualRoom = directly2VirtualRoom;
    }

    public void setFixFloating(boolean fixFloating) {
        mFixFloating = fixFloating;
    }

    public void setForceGotoFloating(boolean forceGotoFloating) {
        mForceGotoFloating = forceGotoFloating;
    }

    public void setFromFloating(boolean fromFloating) {
        mFromFloating = fromFloating;
    }

    public void setFromPush(boolean fromPush) {
        mFromPush = fromPush;
    }

    public void setNeedAnim(boolean needAnim) {
        mNeedAnim = needAnim;
    }

    public void setReportType(String reportType) {
        mReportType = reportType;
    }
}
