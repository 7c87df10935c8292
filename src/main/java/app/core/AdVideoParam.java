/*
 * Mutable holder of a video's playback state: position and duration in milliseconds, first and
 * last frame flags, scene, type, behavior, status, sound state and an AdType. All fields are
 * public and also have getters and setters. Two static factories fill different subsets of the
 * fields and leave the rest at their defaults. The second-based getters derive whole seconds by
 * integer division.
 */
package app.core;

import com.dallevex.adbusiness.constant.AdType;

public class AdVideoParam {


    public long curPosition;//当前播放的位置，单位ms
    public long duration;//video总时长，单位ms
    /**
     * Stored and printed as given; no method here reads or derives from it.
     */
    public long beginTime;
    public int playFirstFrame;//当前是否第一次播放第一帧；
    public int playLastFrame;//当前是否播放到视频结尾；
    public int scene;//当前所处场景ID，
    public int type;
    public int behavior;//客户端行为
    public int status;//视频状态，mediaplaer的emediastatus状态，
    public int soundState;//当前是否为暂停状态（静音状态）
    /**
     * Still written by setArea and printed by toString, despite the deprecation.
     */
    @Deprecated
    public int area;
    /**
     * Stays null unless setAdType is called; neither factory sets it.
     */
    public AdType adType;

    public AdType getAdType() {
        return adType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getBehavior() {
        return behavior;
    }

    public long getCurPosition() {
        return curPosition;
    }

    public long getDuration() {
        return duration;
    }
    
    /**
     * The cast binds before the division, so curPosition is narrowed to int first and then
     * truncated, e.g. 65432 ms gives 65.
     */
    public int getCurPositionSeconds(){
        return (int)curPosition/1000;
    }
    
    public int getPlayFirstFrame() {
        return playFirstFrame;
    }

    /**
     * Same cast-then-divide order as getCurPositionSeconds, e.g. a duration of 30999 ms gives 30.
     */
    public int getDurationSeconds(){
        
        return (int) duration/1000;
    }
    
    @Deprecated
    public int getArea() {
        return area;
    }

    public int getPlayLastFrame() {
        return playLastFrame;
    }

    public int getScene() {
        return scene;
    }

    public int getSoundState() {
        return soundState;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }
    
    @Deprecated
    public void setArea(int area) {
        this.area = area;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public void setCurPosition(long curPosition) {
        this.curPosition = curPosition;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPlayFirstFrame(int playFirstFrame) {
        this.playFirstFrame = playFirstFrame;
    }

    public void setPlayLastFrame(int playLastFrame) {
        this.playLastFrame = playLastFrame;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSoundState(int soundState) {
        this.soundState = soundState;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The label reads HyAdVideoParam, and adType is left out of the output.
     */
    @Override
    public String toString() {
        return "HyAdVideoParam{" +
                "curPosition=" + curPosition +
                ", duration=" + duration +
                ", beginTime=" + beginTime +
                ", playFirstFrame=" + playFirstFrame +
                ", playLastFrame=" + playLastFrame +
                ", scene=" + scene +
                ", type=" + type +
                ", behavior=" + behavior +
                ", status=" + status +
                ", soundState=" + soundState +
                ", area=" + area +
                '}';
    }
    
    /**
     * Sets only first-frame flag, sound state, position and duration; beginTime, lastFrame, scene,
     * type, behavior, status and area stay 0 and adType stays null.
     */
    public static AdVideoParam newInstance( int playFirstFrame, int soundState, long curPosition, long duration) {
        
        AdVideoParam adVideoParam = new AdVideoParam();
        adVideoParam.setPlayFirstFrame(playFirstFrame);
        adVideoParam.setSoundState(soundState);
        adVideoParam.setCurPosition(curPosition);
        adVideoParam.setDuration(duration);
        
        return adVideoParam;
        
    }

    /**
     * Sets nine fields; soundState and area stay 0 and adType stays null, so callers needing those
     * must set them afterwards.
     */
    public static AdVideoParam newInstance( long curPos, long duration, long beginTime, int playFirstFrame, int playLastFrame, int scene, int type, int behavior,int status) {
        
        AdVideoParam param = new AdVideoParam();
        param.setCurPosition(curPos);
        param.setDuration(duration);
        param.setBeginTime(beginTime);
        param.setPlayFirstFrame(playFirstFrame);
        param.setPlayLastFrame(playLastFrame);
        param.setScene(scene);
        param.setType(type);
        param.setBehavior(behavior);
        param.setStatus(status);
        return param;
        
    }

    
}
