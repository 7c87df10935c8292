/*
 * Serializable bundle of the settings used to start a live stream: room ids, title, orientation,
 * camera, encoding and mode flags. Each setter assigns one field and returns the same instance so
 * calls can be chained, and create() ends the chain by returning that instance unchanged. Getters
 * read the fields back, but every field is also public, so callers can skip both. Only
 * setEnableHardWare derives its stored value, and only setFrontCamera does anything besides
 * assign, logging the call stack at error level. The Intent field is transient, so Java
 * serialization drops it.
 */
package com.duowan.live.one.module.live;

import android.content.Intent;
import android.util.Log;

import com.duowan.auk.util.L;
import app.core.AndroidVersion2;

import java.io.Serializable;

public class LiveCreator implements Serializable {

    /**
     * getKeyLiveCreator returns this same constant.
     */
    public static final String KEY_LIVE_CREATOR = "LiveCreator";

    /**
     * Fields that are never set keep Java defaults: 0 for ids and counts, null for strings, false
     * for flags. Only remixVersion has an initializer.
     */
    public long mSid;
    public long mSubId;
    /**
     * Holds "2" until setRemixVersion replaces it, and getRemixVersion returns whatever is stored.
     */
    public String remixVersion = "2";
    /**
     * 是否是游戏直播
     */
    public boolean isGame;
    /**
     * 推流标题
     */
    public String mTopic;
    /**
     * 游戏
     */
    public String gameName;
    /**
     * 是否横屏
     */
    public boolean mLandscape;
    public int mAppId;
    /**
     * 是否硬编码
     */
    public boolean mEnableHardWare;
    public int channelType;
    /**
     * 是否是前置摄像头
     */
    public boolean isFrontCamera;
    /**
     * 闪光灯开关状态
     */
    public boolean isFlashOn;
    /**
     * 是否开启点赞
     */
    public boolean isPraiseOn;
    /**
     * 是否开启人脸
     */
    public boolean mEnableFaceActivity;
    /**
     * 是否开启了mirror
     */
    public boolean isMirror;
    /**
     * 是否开启了双路摄像头
     */
    public boolean isDulCamera;

    /**
     * 是否是直接预览模式
     */
    public boolean isPreviewMode;
    /**
     * 是否是准备模式
     */
    public boolean isPrepareMode;
    /**
     * 游戏ID
     */
    public long gameId;
    /**
     * Transient, so a deserialized instance has this as null and it must be supplied again through
     * setResultData.
     */
    public transient Intent mResultData;
    public long tackOverSessionId;
    /**
     * 直播间密码
     */
    public String mPassWord;
    public boolean isOwn;
    public boolean micRemix;

    /**
     * Returns this same object, not a copy, so setters called on the result still change it.
     */
    public LiveCreator create(){
        return this;
    }

    public LiveCreator setSid(long sid){
        mSid = sid;
        return this;
    }

    public LiveCreator setSubId(long subId){
        mSubId = subId;
        return this;
    }

    public LiveCreator setChannelType(int channelType) {
        this.channelType = channelType;
        return this;
    }

    /**
     * Stores the reference as given, so null is accepted and getPassword returns it unchanged.
     */
    public LiveCreator setPassWord(String passWord){
        this.mPassWord = passWord;
        return this;
    }

    public LiveCreator setEnableFaceActivity(boolean isEnable){
        this.mEnableFaceActivity = isEnable;
        return this;
    }

    public LiveCreator setEnableHardWare(boolean preferSupportHard, boolean hadEncoded){
        // Hardware encoding is on only when the device is not below Jelly Bean per
        // AndroidVersion2, and both the preference and the encode flag are true; if any one is
        // false the result is false.
        mEnableHardWare = AndroidVersion2.isJellyBeanOrAbove() && preferSupportHard && hadEncoded;
        return this;
    }

    public LiveCreator setTopic(String topic){
        mTopic = topic;
        return this;
    }

    public LiveCreator setAppId(int appId){
        this.mAppId = appId;
        return this;
    }

    public LiveCreator setLandscape(boolean isLandscape){
        mLandscape = isLandscape;
        return this;
    }

    public LiveCreator setIsGame(boolean isGame){
        this.isGame = isGame;
        return this;
    }

    public LiveCreator setGameName(String gameName){
        this.gameName = gameName;
        return this;
    }

    public LiveCreator setMirror(boolean isMirror){
        this.isMirror = isMirror;
        return this;
    }

    public LiveCreator setOwn(boolean isOwn){
        this.isOwn = isOwn;
        return this;
    }

    public LiveCreator setDulCamera(boolean isDulCamera){
        this.isDulCamera = isDulCamera;
        return this;
    }

    public LiveCreator setGameId(long gameId){
        this.gameId = gameId;
        return this;
    }

    public LiveCreator setTackOverSessionId(long tackOverSessionId){
        this.tackOverSessionId = tackOverSessionId;
        return this;
    }

    public LiveCreator setResultData(Intent resultData){
        this.mResultData = resultData;
        return this;
    }

    public LiveCreator setFlashOn(boolean fashOn) {
        this.isFlashOn = fashOn;
        return this;
    }

    public LiveCreator setPraiseOn(boolean praiseOn) {
        this.isPraiseOn = praiseOn;
        return this;
    }

    public LiveCreator setFrontCamera(boolean isFrontCamera) {
        // Builds a fresh Error only to capture the current call stack and logs it under the
        // LiveCreator tag on every call, recording which caller changed the camera flag. The Error
        // is never thrown.
        L.error("LiveCreator", "setFrontCamera: " + Log.getStackTraceString(new Error()));
        this.isFrontCamera = isFrontCamera;
        return this;
    }

    public LiveCreator setPreviewMode(boolean isPreviewMode) {
        this.isPreviewMode = isPreviewMode;
        return this;
    }

    public LiveCreator setPrepareMode(boolean isPrepareMode) {
        this.isPrepareMode = isPrepareMode;
        return this;
    }

    public LiveCreator setMicRemix(boolean micRemix) {
        this.micRemix = micRemix;
        return this;
    }

    /**
     * Static accessor, so no instance is needed to read the key.
     */
    public static String getKeyLiveCreator() {
        return KEY_LIVE_CREATOR;
    }

    public String getRemixVersion() {
        return remixVersion;
    }

    /**
     * Unlike the other getter and setter pairs, this setter sits beside its getter and still
     * returns this for chaining.
     */
    public LiveCreator setRemixVersion(String remixVersion) {
        this.remixVersion = remixVersion;
        return this;
    }

    public long getSid() {
        return mSid;
    }

    public long getSubId() {
        return mSubId;
    }

    public int getChannelType() {
        return channelType;
    }

    public boolean isLandscape() {
        return mLandscape;
    }

    public String getPassword() {
        return mPassWord;
    }

    public boolean isEnableFaceActivity() {
        return mEnableFaceActivity;
    }

    public boolean isEnableHardWare() {
        return mEnableHardWare;
    }

    public String getTopic() {
        return mTopic;
    }

    public int getAppId() {
        return mAppId;
    }

    public boolean getIsGame() {
        return isGame;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isMirror() {
        return isMirror;
    }

    public boolean isDulCamera() {
        return isDulCamera;
    }

    public long getGameId() {
        return gameId;
    }

    public long getTackOverSessionId() {
        return tackOverSessionId;
    }

    /**
     * Returns null after deserialization because the field is transient.
     */
    public Intent getResultData() {
        return mResultData;
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    public boolean isPreviewMode() {
        return isPreviewMode;
    }

    public boolean isPraiseOn() {
        return isPraiseOn;
    }

    public boolean isPrepareMode() {
        return isPrepareMode;
    }

    public boolean isMicRemix() {
        return micRemix;
    }

    public boolean isOwn() {
        return isOwn;
    }
}
