/*
 * Carries fourteen fields (ids, display strings, counters and int flags) and maps each to a fixed
 * JCE tag, so the struct can be encoded, decoded, compared, printed and passed through an Android
 * Parcel. readFrom and writeTo must agree on tag numbers and field types. The parcel methods only
 * wrap the bytes these two produce, so they follow any change automatically. Tags run from 0 to 14
 * with 8 unused, and renumbering or reusing a tag would make data written by one layout decode
 * into the wrong fields of another.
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

/**
 * 广场点赞消息
 */
public class SquareRecentLikeInfo extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;
    /**
     * String fields start as empty strings rather than null, so a default-built instance writes
     * every tag from 0 to 14 except 8.
     */
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";
    public long lVid = 0L;
    @Nullable
    public String sVideoTitle = "";
    @Nullable
    public String sVideoCoverUrl = "";
    @Nullable
    public String sVideoDuration = "";
    public long lMomId = 0L;
    @Nullable
    public String sActionUrl = "";
    public int iRedNum = 0;
    public int iCTime = 0;
    @Nullable
    public String sTraceId = "";
    /**
     * Stored as an int, not a boolean, and written with the int overload at tag 13. No range check
     * is done anywhere in this class, and the same holds for bCanPrivateCall at tag 14.
     */
    public int bIsLiving = 0;
    public int bCanPrivateCall = 0;

    public SquareRecentLikeInfo() {
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, hence the nullable
     * annotation.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Appends every field with its name in tag order, at the nesting depth given by level.
     */
    @Override
    public void display(StringBuilder displayBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(displayBuilder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.lVid, "lVid");
        displayer.display(this.sVideoTitle, "sVideoTitle");
        displayer.display(this.sVideoCoverUrl, "sVideoCoverUrl");
        displayer.display(this.sVideoDuration, "sVideoDuration");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.sActionUrl, "sActionUrl");
        displayer.display(this.iRedNum, "iRedNum");
        displayer.display(this.iCTime, "iCTime");
        displayer.display(this.sTraceId, "sTraceId");
        displayer.display(this.bIsLiving, "bIsLiving");
        displayer.display(this.bCanPrivateCall, "bCanPrivateCall");
    }

    /**
     * Requires the exact same runtime class, then compares all fourteen fields through JceUtil and
     * stops at the first mismatch.
     */
    @Override
    public  boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(SquareRecentLikeInfo.class != o.getClass()) {
            return false;
        }
        SquareRecentLikeInfo bean = (SquareRecentLikeInfo)o;
        return (JceUtil.equals(this.lPid, bean.lPid) && JceUtil.equals(this.sNickName, bean.sNickName) && JceUtil.equals(this.sAvatarUrl, bean.sAvatarUrl) && JceUtil.equals(this.lVid, bean.lVid) && JceUtil.equals(this.sVideoTitle, bean.sVideoTitle) && JceUtil.equals(this.sVideoCoverUrl, bean.sVideoCoverUrl) && JceUtil.equals(this.sVideoDuration, bean.sVideoDuration) && JceUtil.equals(this.lMomId, bean.lMomId) && JceUtil.equals(this.sActionUrl, bean.sActionUrl) && JceUtil.equals(this.iRedNum, bean.iRedNum) && JceUtil.equals(this.iCTime, bean.iCTime) && JceUtil.equals(this.sTraceId, bean.sTraceId) && JceUtil.equals(this.bIsLiving, bean.bIsLiving) && JceUtil.equals(this.bCanPrivateCall, bean.bCanPrivateCall));
    }

    /**
     * Arrays.hashCode over the fourteen per-field hashes in tag order. A field added to equals has
     * to be added here too, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.sVideoTitle), JceUtil.hashCode(this.sVideoCoverUrl), JceUtil.hashCode(this.sVideoDuration), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.sActionUrl), JceUtil.hashCode(this.iRedNum), JceUtil.hashCode(this.iCTime), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.bIsLiving), JceUtil.hashCode(this.bCanPrivateCall)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read passes false, which marks the tag as optional. A missing numeric tag leaves
        // the current field value, passed in as the default, in place.
        this.lPid = inputStream.read(this.lPid, 0, false);
        this.sNickName = inputStream.readString(1, false);
        this.sAvatarUrl = inputStream.readString(2, false);
        this.lVid = inputStream.read(this.lVid, 3, false);
        this.sVideoTitle = inputStream.readString(4, false);
        this.sVideoCoverUrl = inputStream.readString(5, false);
        this.sVideoDuration = inputStream.readString(6, false);
        // Tag 8 is never read. lMomId sits at 7 and sActionUrl at 9, matching writeTo.
        this.lMomId = inputStream.read(this.lMomId, 7, false);
        this.sActionUrl = inputStream.readString(9, false);
        this.iRedNum = inputStream.read(this.iRedNum, 10, false);
        this.iCTime = inputStream.read(this.iCTime, 11, false);
        this.sTraceId = inputStream.readString(12, false);
        this.bIsLiving = inputStream.read(this.bIsLiving, 13, false);
        this.bCanPrivateCall = inputStream.read(this.bCanPrivateCall, 14, false);
    }

    /**
     * Primitive fields are always written, zeros included, while each String is skipped when null,
     * so its tag is simply absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.lPid, 0);
        if(null != this.sNickName) {
            outputStream.write(this.sNickName, 1);
        }
        if(null != this.sAvatarUrl) {
            outputStream.write(this.sAvatarUrl, 2);
        }
        outputStream.write(this.lVid, 3);
        if(null != this.sVideoTitle) {
            outputStream.write(this.sVideoTitle, 4);
        }
        if(null != this.sVideoCoverUrl) {
            outputStream.write(this.sVideoCoverUrl, 5);
        }
        if(null != this.sVideoDuration) {
            outputStream.write(this.sVideoDuration, 6);
        }
        outputStream.write(this.lMomId, 7);
        // Uses tag 9 to match readFrom. Tag 8 is left unused in both directions.
        if(null != this.sActionUrl) {
            outputStream.write(this.sActionUrl, 9);
        }
        outputStream.write(this.iRedNum, 10);
        outputStream.write(this.iCTime, 11);
        if(null != this.sTraceId) {
            outputStream.write(this.sTraceId, 12);
        }
        outputStream.write(this.bIsLiving, 13);
        outputStream.write(this.bCanPrivateCall, 14);
    }

    /**
     * Assigns the arguments directly without null or range checks. Null strings are accepted here
     * and later omitted by writeTo.
     */
    public SquareRecentLikeInfo(long lPid,
                                String sNickName,
                                String sAvatarUrl,
                                long lVid,
                                String sVideoTitle,
                                String sVideoCoverUrl,
                                String sVideoDuration,
                                long lMomId,
                                String sActionUrl,
                                int iRedNum,
                                int iCTime,
                                String sTraceId,
                                int bIsLiving,
                                int bCanPrivateCall) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.lVid = lVid;
        this.sVideoTitle = sVideoTitle;
        this.sVideoCoverUrl = sVideoCoverUrl;
        this.sVideoDuration = sVideoDuration;
        this.lMomId = lMomId;
        this.sActionUrl = sActionUrl;
        this.iRedNum = iRedNum;
        this.iCTime = iCTime;
        this.sTraceId = sTraceId;
        this.bIsLiving = bIsLiving;
        this.bCanPrivateCall = bCanPrivateCall;
    }
    public final static Parcelable.Creator<SquareRecentLikeInfo> CREATOR = new Parcelable.Creator<SquareRecentLikeInfo>() {
        @Override
        public SquareRecentLikeInfo createFromParcel(Parcel parcel) {
            // Unwraps the single byte array that writeToParcel stored and decodes it into a new
            // default instance, so fields missing from the bytes keep their defaults.
            byte[] data = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(data);
            SquareRecentLikeInfo result = new SquareRecentLikeInfo();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override
        public SquareRecentLikeInfo[] newArray(int size) {
            return new SquareRecentLikeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array. The flags are ignored, so
     * the bytes are the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] data = jceoutputstream.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Short name without the Java package prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.SquareRecentLikeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SquareRecentLikeInfo";
    }
}
