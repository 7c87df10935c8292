/*
 * Plain event for a text barrage about to be sent for video, holding the sender uid and nickname,
 * the content, a colour, an extra string, and stroke colour and width, all set by the constructor.
 */
package com.duowan.kiwi.barrage.api.event;

public class TextAboutToSendForVideo {
    public String mNickname;
    public long mUid;
    public String mContent;
    /**
     * Boxed, so unlike the int stroke fields it can be null.
     */
    public Integer mBulletColor;
    public String mArg3;
    public int strokeColor;
    public int strokeWidth;

    /**
     * The arguments take the uid first and then the nickname, unlike the field order.
     */
    public TextAboutToSendForVideo(long mUid, String mNickname, String mContent, Integer mBulletColor, String mArg3, int strokeColor, int strokeWidth) {
       this.mUid = mUid;
        this.mNickname = mNickname;
        this.mContent = mContent;
        this.mBulletColor = mBulletColor;
        this.mArg3 = mArg3;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }
}
