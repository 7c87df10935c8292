/*
 * Mutable description of a report against a presenter: id, a type code, text, a second type code,
 * a capture URL and an app id. It is filled either by the full constructor or field by field
 * through setters.
 */
package com.duowan.kiwi.tipoff.api.message;

public class PresenterMessage {
    /**
     * Sentinel alongside PIC_ILLEGAL and VOICE_ILLEGAL; nothing in this class assigns it
     * automatically.
     */
    public static final int INVALID = -1;

    /**
     * pic illegal
     */
    public static final int PIC_ILLEGAL = 0;
    /**
     * voice illegal
     */
    public static final int VOICE_ILLEGAL = 1;

    public long mPresenterId;
    public int mType;
    public String mContent;
    /**
     * Starts at 0 even with the no-argument constructor; unlike mType it has no named constants
     * here.
     */
    public int mNewType = 0;
    public String mCaptureUrl;
    public int mAppId;

    /**
     * Leaves every field at its Java default (0 or null), so mType reads as PIC_ILLEGAL rather
     * than INVALID until setType is called.
     */
    public PresenterMessage() {

    }

    public PresenterMessage(long presenterId, int type, String content, int newType, String captureUrl, int appid) {
        mPresenterId = presenterId;
        mType = type;
        mContent = content;
        mNewType = newType;
        mCaptureUrl = captureUrl;
        mAppId = appid;
    }

    public int getAppId() {
        return mAppId;
    }

    public String getCaptureUrl() {
        return mCaptureUrl;
    }

    public String getContent() {
        return mContent;
    }

    public int getNewType() {
        return mNewType;
    }

    public long getPresenterId() {
        return mPresenterId;
    }

    public int getType() {
        return mType;
    }

    public void setAppId(int appId) {
        this.mAppId = appId;
    }

    public void setCaptureUrl(String captureUrl) {
        this.mCaptureUrl = captureUrl;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setNewType(int newType) {
        this.mNewType = newType;
    }

    public void setPresenterId(long presenterId) {
        this.mPresenterId = presenterId;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
