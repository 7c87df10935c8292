/*
 * Holds one video bullet-comment message: ids, two timestamps, text, a VideoBulletFormat, sender
 * name and avatar string, and an opaque byte payload. It serialises these through JCE tags 0 to 9.
 * writeTo and readFrom must keep the same tag-to-field mapping, because the Parcelable path is
 * simply writeTo into a byte array followed by readFrom on the receiving side. equals and hashCode
 * cover all ten fields, and display prints them in tag order. The two static caches are shared
 * prototypes, built on first decode, that tell the stream which types to produce.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoMessage extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype telling the stream to decode tag 5 as a VideoBulletFormat; built once, on first
     * use, and then shared.
     */
    public static VideoBulletFormat cache_tBulletFormat;
    /**
     * One-byte array whose only role is to mark tag 9 as a byte array when decoding; its single
     * zero byte is never returned as data.
     */
    public static byte[] cache_vAddInfo;
    public long lUid = 0L;
    public long lVideoId = 0L;
    public long lMessageTime = 0L;
    public long lAbsMessageTime = 0L;
    @Nullable
    public String sContent = "";
    @Nullable
    public VideoBulletFormat tBulletFormat = null;
    @Nullable
    public String sNickName = "";
    public long lMessageId = 0L;
    @Nullable
    public String sAvatorUrl = "";
    @Nullable
    public byte[] vAddInfo = null;

    public VideoMessage() {
    }

    /**
     * Yields super.clone(); a CloneNotSupportedException is swallowed, and null comes back in that
     * case.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.lMessageTime, "lMessageTime");
        displayer.display(this.lAbsMessageTime, "lAbsMessageTime");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.tBulletFormat, "tBulletFormat");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.lMessageId, "lMessageId");
        displayer.display(this.sAvatorUrl, "sAvatorUrl");
        displayer.display(this.vAddInfo, "vAddInfo");
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        } else {
            if (o != null) {
                Class clazz = o.getClass();
                // Exact class comparison: subclasses and other types fall through to result =
                // false.
                if (VideoMessage.class == clazz) {
                    VideoMessage other = (VideoMessage)o;
                    // All ten fields must match under JceUtil.equals, including the vAddInfo byte
                    // array; one mismatch makes the result false.
                    result = !JceUtil.equals(this.lUid, other.lUid) || !JceUtil.equals(this.lVideoId, other.lVideoId) || !JceUtil.equals(this.lMessageTime, other.lMessageTime) || !JceUtil.equals(this.lAbsMessageTime, other.lAbsMessageTime) || !JceUtil.equals(this.sContent, other.sContent) || !JceUtil.equals(this.tBulletFormat, other.tBulletFormat) || !JceUtil.equals(this.sNickName, other.sNickName) || !JceUtil.equals(this.lMessageId, other.lMessageId) || !JceUtil.equals(this.sAvatorUrl, other.sAvatorUrl) || !JceUtil.equals(this.vAddInfo, other.vAddInfo) ? false : result;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Order-sensitive hash over the same ten fields equals checks, keeping equal messages in
        // the same hash bucket.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.lMessageTime), JceUtil.hashCode(this.lAbsMessageTime), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.tBulletFormat), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lMessageId), JceUtil.hashCode(this.sAvatorUrl), JceUtil.hashCode(this.vAddInfo)});
    }

    public void readFrom(JceInputStream stream) {
        // Tags 0 to 3 and 7 are longs; the current field value is passed as the type hint and the
        // fallback for an optional tag.
        this.lUid = stream.read(this.lUid, 0, false);
        this.lVideoId = stream.read(this.lVideoId, 1, false);
        this.lMessageTime = stream.read(this.lMessageTime, 2, false);
        this.lAbsMessageTime = stream.read(this.lAbsMessageTime, 3, false);
        this.sContent = stream.readString(4, false);
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new VideoBulletFormat();
        }

        this.tBulletFormat = stream.read(cache_tBulletFormat, 5, false);
        this.sNickName = stream.readString(6, false);
        this.lMessageId = stream.read(this.lMessageId, 7, false);
        this.sAvatorUrl = stream.readString(8, false);
        if (cache_vAddInfo == null) {
            cache_vAddInfo = new byte[1];
            byte zero = 0;
            cache_vAddInfo[0] = zero;
        }

        // The tag 9 payload is read with no interpretation; its meaning is left to callers.
        this.vAddInfo = stream.read(cache_vAddInfo, 9, false);
    }

    public void writeTo(JceOutputStream stream) {
        // lUid, lVideoId, both timestamps and lMessageId are primitives and are always written;
        // the strings, the format and the payload are written only when non-null.
        stream.write(this.lUid, 0);
        stream.write(this.lVideoId, 1);
        stream.write(this.lMessageTime, 2);
        stream.write(this.lAbsMessageTime, 3);
        if (this.sContent != null) {
            stream.write(this.sContent, 4);
        }

        if (this.tBulletFormat != null) {
            stream.write(this.tBulletFormat, 5);
        }

        if (this.sNickName != null) {
            stream.write(this.sNickName, 6);
        }

        stream.write(this.lMessageId, 7);
        if (this.sAvatorUrl != null) {
            stream.write(this.sAvatorUrl, 8);
        }

        if (this.vAddInfo != null) {
            stream.write(this.vAddInfo, 9);
        }

    }

    /**
     * Stores every argument as given; the vAddInfo array is the caller's reference, not a copy.
     */
    public VideoMessage(long lUid, long lVideoId, long lMessageTime, long lAbsMessageTime, String sContent, VideoBulletFormat tBulletFormat, String sNickName, long lMessageId, String sAvatorUrl, byte[] vAddInfo) {
        this.lUid = lUid;
        this.lVideoId = lVideoId;
        this.lMessageTime = lMessageTime;
        this.lAbsMessageTime = lAbsMessageTime;
        this.sContent = sContent;
        this.tBulletFormat = tBulletFormat;
        this.sNickName = sNickName;
        this.lMessageId = lMessageId;
        this.sAvatorUrl = sAvatorUrl;
        this.vAddInfo = vAddInfo;
    }

    /**
     * Serialises with writeTo and writes the result as one byte array, which createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoMessage";
    }

    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        // Decodes the byte array into a new instance; fields whose tags are absent are left to
        // readFrom's defaults.
        public VideoMessage createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoMessage message = new VideoMessage();
            message.readFrom(stream);
            return message;
        }

        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };
}
